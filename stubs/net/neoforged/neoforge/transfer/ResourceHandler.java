// Stand-in for NeoForge Transfer's ResourceHandler.
package net.neoforged.neoforge.transfer;

import net.neoforged.neoforge.transfer.transaction.Transaction;

public interface ResourceHandler<T> {
    int size();

    T getResource(int index);

    int getAmountAsInt(int index);

    int insert(T resource, int amount, Transaction transaction);

    int extract(T resource, int amount, Transaction transaction);
}
