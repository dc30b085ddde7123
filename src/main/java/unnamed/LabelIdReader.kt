/*
 * Reads the label_id string expression under the given key, checking it with the reader-side
 * validator kept on TextInputTemplate.
 */
package unnamed

import org.json.JSONObject

internal object LabelIdReader : (String, JSONObject, ParsingEnvironment) -> Expression<String> {
    override fun invoke(
        key: String,
        json: JSONObject,
        env: ParsingEnvironment
    ): Expression<String> = JsonFieldReaders.readValue(
        json,
        key,
        TextInputTemplate.LABEL_ID_READER_VALIDATOR,
        env.logger,
        env
    )
}
