/*
 * On each call, evaluates the color expression and applies it as the hint text color, ignoring the
 * argument.
 */
package unnamed

internal class HintColorBinding(
    private val hintView: InputView,
    private val resolver: ExpressionResolver,
    private val colorExpression: ColorExpression
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        hintView.setHintTextColor(resolver.evaluator.evaluate(colorExpression).toInt())
    }
}
