/*
 * Fetches the async dashboard with the token and default headers, without a store code.
 */
package ordering

class AsyncDashboardCall(
    private val repository: DefaultErrorRepository,
    private val token: String,
) {
    suspend fun execute() = repository.api.getAsyncDashboard(
        token,
        repository.buildHeaders()
    )
}
