package org.litepal.crud;

/**
 * Stand-in for LitePal's LitePalSupport (org.litepal, not served here).
 * A model whose fields are kept as one row of its class's table.
 */
public class LitePalSupport {
    /**
     * The row id once saved or found; 0 before.
     */
    long baseObjId;

    /**
     * Inserts the row, or updates it when this object was saved or found before.
     */
    public boolean save() {
        return Database.save(this);
    }
}
