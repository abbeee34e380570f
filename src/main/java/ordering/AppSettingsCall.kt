/*
 * Fetches app settings with the token and default headers, without a store code.
 */
package ordering

class AppSettingsCall(
    private val repository: DefaultErrorRepository,
    private val token: String,
) {
    suspend fun execute() = repository.api.getAppSettings(
        token,
        repository.buildHeaders()
    )
}
