package org.litepal.crud;

/**
 * Stand-in for LitePal's LitePalSupport (org.litepal, not served here).
 * A model whose fields are kept as one row of its class's table.
 */
public class LitePalSupport {

    /**
     * Inserts the object as a new row.
     */
    public boolean save() {
        return Database.save(this);
    }
}
