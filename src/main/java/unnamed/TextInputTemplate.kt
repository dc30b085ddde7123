/*
 * Holds the template form of a text input whose four fields are parsed from JSON at construction.
 * Each parse receives the parent template's matching field and a template-side validator. resolve
 * later builds a TextInput by resolving each field against a data object through a matching reader
 * object. Because of this, each field has two validators, one for template parsing and one for
 * reading at resolve time.
 */
package unnamed

import org.json.JSONObject

internal class TextInputTemplate(
    env: ParsingEnvironment,
    parent: TextInputTemplate?,
    topLevel: Boolean,
    json: JSONObject
) : JSONSerializable, JsonTemplate<TextInput> {
    /**
     * Each field gets the parent's matching field, or null without a parent, plus the topLevel
     * flag passed through unchanged.
     */
    val allowEmpty = JsonFieldParsers.readOptionalBooleanField(
        json,
        "allow_empty",
        topLevel,
        parent?.allowEmpty,
        ParsingValidators.ALLOW_EMPTY_VALIDATOR,
        env.logger,
        env,
        TypeHelpers.BOOLEAN
    )
    val labelId = JsonFieldParsers.readOptionalStringExpressionField(
        json,
        "label_id",
        topLevel,
        parent?.labelId,
        LABEL_ID_TEMPLATE_VALIDATOR,
        env.logger,
        env
    )
    val pattern = JsonFieldParsers.readOptionalStringExpressionField(
        json,
        "pattern",
        topLevel,
        parent?.pattern,
        PATTERN_TEMPLATE_VALIDATOR,
        env.logger,
        env
    )
    val variable = JsonFieldParsers.readOptionalStringField(
        json,
        "variable",
        topLevel,
        parent?.variable, VARIABLE_TEMPLATE_VALIDATOR,
        env.logger,
        env
    )

    /**
     * Only allow_empty gets a default (constant false) when resolution yields null, and the other
     * three fields take whatever resolveOptionalValue returns.
     */
    override fun resolve(env: ParsingEnvironment, data: JSONObject): TextInput = TextInput(
        allowEmpty = allowEmpty.resolveOptionalExpression(
            env,
            "allow_empty",
            data,
            ALLOW_EMPTY_READER
        ) ?: ALLOW_EMPTY_DEFAULT_VALUE,
        labelId = labelId.resolveOptionalValue(
            env,
            "label_id",
            data,
            LABEL_ID_READER
        ), pattern = pattern.resolveOptionalValue(
            env,
            "pattern",
            data,
            PATTERN_READER
        ), variable = variable.resolveOptionalValue(
            env,
            "variable",
            data,
            VARIABLE_READER
        )
    )

    companion object {
        // Shared with AllowEmptyReader, so both the reader and resolve fall back to the same false
        // constant.
        val ALLOW_EMPTY_DEFAULT_VALUE = Expression.constant(false)

        val LABEL_ID_TEMPLATE_VALIDATOR = TemplateStringValidator.LABEL_ID
        val LABEL_ID_READER_VALIDATOR = ReaderStringValidator.LABEL_ID

        val PATTERN_TEMPLATE_VALIDATOR = PatternTemplateValidator.PATTERN
        val PATTERN_READER_VALIDATOR = PatternReaderValidator.PATTERN

        val VARIABLE_TEMPLATE_VALIDATOR = TemplateStringValidator.VARIABLE
        val VARIABLE_READER_VALIDATOR = ReaderStringValidator.VARIABLE

        // Reader objects that resolve hands to each field, and each one reads a raw value from
        // data under the field's key.
        val ALLOW_EMPTY_READER = AllowEmptyReader
        val LABEL_ID_READER = LabelIdReader
        val PATTERN_READER = PatternReader
        val VARIABLE_READER = VariableReader
    }
}
