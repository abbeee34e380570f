/*
 * Fetches default data with the token and default headers, without a store code.
 */
package ordering

class DefaultDataCall(
    private val repository: DefaultErrorRepository,
    private val token: String,
) {
    suspend fun execute() = repository.api.getDefaultData(
        token,
        repository.buildHeaders()
    )
}
