/*
 * Contract for something that processes T1 items by suspending and disposes T2 items.
 */
package processing

interface Processor<T1, T2> {
    suspend fun process(item: T1)

    fun dispose(item: T2)
}
