package org.litepal;

import org.litepal.crud.Database;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

/**
 * Stand-in for LitePal's entry point (org.litepal, not served here).
 * Conditions are a where clause with "?" marks followed by the values to bind to them, e.g.
 * where("userId = ? and type = ?", userId, "0").
 */
public class LitePal {

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /**
     * Deletes the rows of the class's table that match; returns how many went.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Database.delete(modelClass, conditions);
    }

    public static UpdateOrDeleteExecutor deleteAllAsync(Class<?> modelClass, String... conditions) {
        return new UpdateOrDeleteExecutor(() -> deleteAll(modelClass, conditions));
    }
}
