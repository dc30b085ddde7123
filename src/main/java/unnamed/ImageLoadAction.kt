/*
 * Ignores its argument and reapplies the stored image filters to the image view through
 * ImageViewBinder.applyFilters, passing along all stored objects.
 */
package unnamed

import com.yandex.div.core.view2.divs.widgets.DivImageView

internal class ImageLoadAction(
	private val divView: ImageViewBinder,
	private val imageView: DivImageView,
	private val items: List<ImageFilter>,
	private val resolver: HostView,
	private val subscriber: ValueResolver
) : (Any) -> Unit {
	override fun invoke(p1: Any) {
		ImageViewBinder.applyFilters(divView, imageView, items, resolver, subscriber)
	}
}
