package androidx.room

/** LiveData observer callback (ObserverAdapter kinds 0, 4-7). */
fun interface e : (Any?) -> Unit
