/*
 * Builds every server URL the app uses by appending a path to the one RestfulServer base. The
 * user-centre page URLs also append the current access token from Preferences as the SessionId
 * query value. The remaining handler and endpoint URLs carry no token.
 */
package com.evtavio.jinluoshop.entities;

import com.evtavio.jinluoshop.app.Preferences;

public class AppConfig {
    /**
     * Every URL below starts with this base, so changing it moves all API and page requests
     * together.
     */
    public static final String RestfulServer = "https://www.mall.example";

    public static String getAppInformationUrl() {
        return RestfulServer + "/API/SiteHandler.ashx";
    }

    public static String getHomeDataUrl() {
        return RestfulServer + "/API/DefaultJson.ashx";
    }

    /**
     * Differs from getUserHandler only in the letter case of the handler name.
     */
    public static String getUserInfoUrl() {
        return RestfulServer + "/API/userHandler.ashx";
    }

    public static String getCategoriesUrl(){
        return RestfulServer + "/API/CategoryHandler.ashx";
    }

    public static String getProducts(){
        return RestfulServer + "/API/ProductsJson.ashx";
    }

    public static String getUserHandler(){
        return RestfulServer + "/API/UserHandler.ashx";
    }

//    用户中心
    public static String getUserProfile(){
        // The token is read at call time, so a URL built before the token changes keeps the old
        // SessionId.
        return RestfulServer + "/AppShop/UserInfo.aspx?edit=true&SessionId=" + Preferences.getAccessToken();
    }

    public static String getUserCert() {
        return RestfulServer + "/AppShop/ShoppingCart.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getUserFavorites() {
        return RestfulServer + "/AppShop/MyFavorites.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getUserAddress() {
        return RestfulServer + "/AppShop/EditShippingAddress.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getMyReferral(){
        return RestfulServer + "/AppShop/SplittinRule.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getMyPrize(){
        return RestfulServer + "/AppShop/MyPrize.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getMyCommission(){
        return RestfulServer + "/AppShop/Referral.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getSupplyReferral(){
        return RestfulServer + "/AppShop/ReferralAgreement.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getMyImprestAccount(){
        return RestfulServer + "/AppShop/MyAccountSummary.aspx?SessionId=" + Preferences.getAccessToken();
    }
    /**
     * This endpoint has no SessionId appended, unlike the user-centre pages around it.
     */
    public static String getOpenBalance(){
        return RestfulServer + "/AppShop/OpenBalance";
    }


    public static String getLotteryHistory(){
        return RestfulServer + "/AppShop/DrawingBox.aspx?SessionId=" + Preferences.getAccessToken();
    }

    /**
     * These three differ only in the status query value (1, 2 or 3), and getUserOrder omits status
     * altogether.
     */
    public static String getUserOrder1(){
        return RestfulServer + "/AppShop/MemberOrders.aspx?status=1&SessionId=" + Preferences.getAccessToken();
    }

    public static String getUserOrder2(){
        return RestfulServer + "/AppShop/MemberOrders.aspx?status=2&SessionId=" + Preferences.getAccessToken();
    }

    public static String getUserOrder3(){
        return RestfulServer + "/AppShop/MemberOrders.aspx?status=3&SessionId=" + Preferences.getAccessToken();
    }

    public static String getUserOrder(){
        return RestfulServer + "/AppShop/MemberOrders.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getMyCashTicket(){
        return RestfulServer + "/AppShop/MemberWeiXinRedEnvelopeCoupons.aspx?usedType=1&SessionId=" + Preferences.getAccessToken();
    }

    public static String getProductOrderDetail(String orderId) {
        return String.format("%s/AppShop/MemberOrderDetails.aspx?orderId=%s&SessionId=%s", RestfulServer, orderId, Preferences.getAccessToken());
    }

    public static String getMyPointMall() {
        return RestfulServer + "/AppShop/PointMall.aspx?SessionId=" + Preferences.getAccessToken();
    }


    public static String getModifyPwd(){
        return RestfulServer + "/AppShop/SetPassword.aspx?SessionId="+Preferences.getAccessToken();
    }

    /**
     * Uses a lowercase "appshop" path with no extension and no SessionId, as does
     * getModifyUserInfo.
     */
    public static String getModifyTraderPWD(){
        return RestfulServer + "/appshop/UpdateTranPassword";
    }

    public static String getModifyUserInfo(){
        return RestfulServer + "/appshop/UserProfile";
    }

    public static String getMyReturnApply(){
        return RestfulServer + "/AppShop/UserReturns.aspx?SessionId=" + Preferences.getAccessToken();
    }
    public static String getMyRefundApply(){
        return RestfulServer + "/AppShop/AfterSaleOrders.aspx?SessionId=" + Preferences.getAccessToken();
    }
    public static String getUserCoupons() {
        return RestfulServer + "/AppShop/MemberCoupons.aspx?SessionId=" + Preferences.getAccessToken();
    }

    public static String getUserConsultations() {
        return RestfulServer + "/AppShop/MyConsultations.aspx?SessionId=" + Preferences.getAccessToken();
    }
}
