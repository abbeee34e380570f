package home

/** LiveData observer callback (ObserverAdapter kinds 0, 4-7). */
fun interface ObserverCallback : (Any?) -> Unit

/** LiveData observer callback (ObserverAdapter kind 3). */
fun interface ChangeFunction : (Any?) -> Unit

/** LiveData observer callback (ObserverAdapter kinds 9, 11, 13, 15). */
fun interface Callback1 : (Any?) -> Unit

/** LiveData observer callback (ObserverAdapter kind 8). */
fun interface Callback2 : (Any?) -> Unit

/** LiveData observer callback (ObserverAdapter kind 10). */
fun interface Callback3 : (Any?) -> Unit

/** LiveData observer callback (ObserverAdapter kind 12). */
fun interface Callback4 : (Any?) -> Unit

/** LiveData observer callback (ObserverAdapter kind 14). */
fun interface Callback5 : (Any?) -> Unit

/** LiveData observer callback (ObserverAdapter: any other kind). */
fun interface Callback6 : (Any?) -> Unit
