/*
 * Reads the allow_empty boolean expression from JSON under the given key and falls back to the
 * shared constant-false default when the optional read returns null.
 */
package unnamed

import org.json.JSONObject

internal object AllowEmptyReader : (String, JSONObject, ParsingEnvironment) -> Expression<Boolean> {
    override fun invoke(
        key: String,
        json: JSONObject,
        env: ParsingEnvironment
    ): Expression<Boolean> = JsonFieldReaders.readOptionalExpression(
        json,
        key,
        ParsingValidators.ALLOW_EMPTY_VALIDATOR,
        env.logger,
        env,
        TextInputTemplate.ALLOW_EMPTY_DEFAULT_VALUE,
        TypeHelpers.BOOLEAN
    ) ?: TextInputTemplate.ALLOW_EMPTY_DEFAULT_VALUE
}
