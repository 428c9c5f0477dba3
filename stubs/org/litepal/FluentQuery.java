package org.litepal;

import org.litepal.crud.Database;

import java.util.List;

/**
 * Stand-in for LitePal's FluentQuery (org.litepal, not served here):
 * the conditions and order of a query, run by {@link #find(Class)}.
 */
public class FluentQuery {
    private final String[] mConditions;
    private String mOrderBy;

    FluentQuery(String[] conditions) {
        this.mConditions = conditions;
    }

    /**
     * An ORDER BY clause, e.g. "time desc".
     */
    public FluentQuery order(String column) {
        this.mOrderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Database.find(modelClass, mConditions, mOrderBy);
    }
}
