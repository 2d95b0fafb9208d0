/*
 * Builds a mirrored identicon grid by expanding each run of three points into five symmetric ones,
 * splitting the list with a lazy batching sequence.
 */
package com.galbedex.wallet.sdk.utils

import io.reactivex.functions.Function
import kotlin.collections.AbstractIterator

object MirrorFunction : Function<IdenticonData, IdenticonData> {

    override fun apply(input: IdenticonData): IdenticonData {
        // mirror bits per 3
        // EXAMPLE:
        // 1,2,3 -> (1,2,3,2,1)
        // 4,5,6 -> (4,5,6,5,4)
        val mirroredBytes = input.bitmapPoints.chunk(3)
            .map {
                listOf(
                    it[0], it[1], it[2], it[1], it[0]
                )
            }.flatten()

        return input.copy(
            bitmapPoints = mirroredBytes
        )
    }

    private fun <T> List<T>.chunk(chunkSize: Int): List<List<T>> {
        return asSequence().batch(chunkSize).toList()
    }

    private fun <T> Sequence<T>.batch(n: Int): Sequence<List<T>> {
        return BatchingSequence(this, n)
    }

    // Splits the source into consecutive lists of up to batchSize elements
    private class BatchingSequence<T>(val source: Sequence<T>, val batchSize: Int) : Sequence<List<T>> {
        override fun iterator(): Iterator<List<T>> = object : AbstractIterator<List<T>>() {
            // A batch size of zero or less yields no batches at all.
            val iterate = if (batchSize > 0) source.iterator() else emptyList<T>().iterator()

            override fun computeNext() {
                if (iterate.hasNext()) {
                    // Each take draws from the same shared iterator, so each batch continues where
                    // the last stopped; the final one may be shorter.
                    setNext(iterate.asSequence().take(batchSize).toList())
                } else {
                    done()
                }
            }
        }
    }
}
