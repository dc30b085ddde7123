/*
 * Reads a plain string under the given key with the variable reader validator, and unlike the
 * other readers passes no logger or environment.
 */
package unnamed

import org.json.JSONObject

internal object VariableReader : (String, JSONObject, ParsingEnvironment) -> String {
    override fun invoke(
        key: String,
        json: JSONObject,
        env: ParsingEnvironment
    ): String = JsonFieldReaders.readString(
        json,
        key,
        TextInputTemplate.VARIABLE_READER_VALIDATOR
    )
}
