/*
 * Ignores its argument and sets the view's hint to the text expression evaluated by the resolver.
 */
package unnamed

internal class HintBinder(
	private val view: InputFieldView,
	private val text: ValueExpression<String>,
	private val resolver: ValueResolver
) : (Any) -> Unit {
	override fun invoke(p1: Any) {
		view.hint = text.evaluate(resolver)
	}
}
