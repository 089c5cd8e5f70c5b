// Stand-in for NeoForge Transfer's Transaction: changes apply at once.
package net.neoforged.neoforge.transfer.transaction;

public final class Transaction implements AutoCloseable {
    public static Transaction openRoot() { return new Transaction(); }

    /**
     * Does nothing here; NeoForge applies the changes on commit.
     */
    public void commit() {
    }

    @Override
    public void close() {
    }
}
