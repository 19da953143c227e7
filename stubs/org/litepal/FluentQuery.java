// Stands in for LitePal's FluentQuery (org.litepal:core 3.x): a query built by LitePal.where/order and run by find/findFirst.
package org.litepal;

import java.util.List;

import org.litepal.crud.Store;

public class FluentQuery {

    String[] conditions;
    String   orderBy;

    FluentQuery() {
    }

    /** conditions[0] is the where clause with ? marks, the rest are its arguments */
    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Store.query(modelClass, conditions, orderBy, null);
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = Store.query(modelClass, conditions, orderBy, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
