/* Stand-in for ActiveAndroid's Select query: from(...).where(sql, args).executeSingle(). */
package com.activeandroid.query;

import com.activeandroid.Model;

public class Select {

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<T>(table);
    }

    /**
     * ActiveAndroid's From also offers joins, orderBy, limit and execute(); this one has only
     * where and executeSingle.
     */
    public static class From<T extends Model> {
        private final Class<T> table;
        private String where;
        private Object[] args;

        From(Class<T> table) {
            this.table = table;
        }

        /** The clause's values are bound as parameters. */
        public From<T> where(String clause, Object... args) {
            this.where = clause;
            this.args = args;
            return this;
        }

        /** The first matching row, or null */
        public T executeSingle() {
            return Model.querySingle(table, where, args);
        }
    }
}
