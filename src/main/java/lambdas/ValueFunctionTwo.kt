package lambdas

/** LiveData observer callback (ObserverAdapter kind 2). */
fun interface ValueFunctionTwo : (Any?) -> Unit
