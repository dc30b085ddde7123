/*
 * Reads the pattern string expression under the given key, checking it with the reader-side
 * validator kept on TextInputTemplate.
 */
package unnamed

import org.json.JSONObject

internal object PatternReader : (String, JSONObject, ParsingEnvironment) -> Expression<String> {
    override fun invoke(
        key: String,
        json: JSONObject,
        env: ParsingEnvironment
    ): Expression<String> = JsonFieldReaders.readValue(
        json,
        key,
        TextInputTemplate.PATTERN_READER_VALIDATOR,
        env.logger,
        env
    )
}
