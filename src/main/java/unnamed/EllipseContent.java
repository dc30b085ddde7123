/*
 * Produces the outline of an ellipse whose size and center come from two keyframe animations, for
 * drawing by an animated drawable. The constructor registers both animations with the layer and
 * listens to them. Any value change marks the cached path stale and invalidates the drawable, and
 * getPath rebuilds it only on its next call. Trim paths gathered by setContents are applied to
 * each rebuilt outline and notify this same listener.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public final class EllipseContent implements PathContent, KeyframeAnimation.Listener, KeyPathContent {
    public final PointAnimation sizeAnimation;
    public final EllipseShape shapeData;
    public final AnimatedDrawable lottieDrawable;
    public final String name;
    public final KeyframeAnimation<?, PointF> positionAnimation;
    public final Path path = new Path();
    /**
     * Simultaneous trim paths from earlier contents, applied to every rebuilt path.
     */
    public TrimPathGroup trimPathContents = new TrimPathGroup();
    /**
     * False until getPath has rebuilt the path; cleared again by onValueChanged.
     */
    public boolean pathValid;

    public EllipseContent(AnimatedDrawable drawable, AnimationLayer layer, EllipseShape shape) {
        this.name = shape.name;
        this.lottieDrawable = drawable;
        PointAnimation sizeAnim = (PointAnimation) shape.size.createAnimation();
        this.sizeAnimation = sizeAnim;
        this.positionAnimation = shape.position.createAnimation();
        this.shapeData = shape;
        layer.addAnimation(sizeAnim);
        layer.addAnimation(this.positionAnimation);
        sizeAnim.addListener(this);
        this.positionAnimation.addListener(this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void onValueChanged() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only contents before this one matter, and only trim paths of type SIMULTANEOUSLY are
        // kept; each is also listened to, so a trim change forces a rebuild.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                if (trimPath.type == ((TrimPath.Type) null).SIMULTANEOUSLY) {
                    this.trimPathContents.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path, which is still cached as valid.
        if (this.shapeData.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF size = (PointF) this.sizeAnimation.getValue();
        // Example: size (100, 60) gives half extents 50 and 30, and control offsets of about 27.61
        // and 16.57.
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // 0.55228 places the Bezier control points so four cubic segments approximate an ellipse
        float controlX = halfWidth * 0.55228f;
        float controlY = 0.55228f * halfHeight;
        this.path.reset();
        // Both windings start at the top point (0, -halfHeight); reversed heads to the left point
        // first and the normal order to the right, each then completing four quarter arcs around
        // the origin.
        if (this.shapeData.reversed) {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f - controlX, -halfHeight, -halfWidth, 0.0f - controlY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f + controlY, 0.0f - controlX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f + controlX, halfHeight, halfWidth, 0.0f + controlY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f - controlY, 0.0f + controlX, -halfHeight, 0.0f, -halfHeight);
        } else {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f + controlX, -halfHeight, halfWidth, 0.0f - controlY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f + controlY, 0.0f + controlX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f - controlX, halfHeight, -halfWidth, 0.0f + controlY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f - controlY, 0.0f - controlX, -halfHeight, 0.0f, -halfHeight);
        }
        PointF position = this.positionAnimation.getValue();
        // The ellipse is built around the origin and then shifted so its center sits at the
        // animated position.
        this.path.offset(position.x, position.y);
        this.path.close();
        this.trimPathContents.apply(this.path);
        this.pathValid = true;
        return this.path;
    }

    @Override
    public final <T> void addValueCallback(T property, ValueCallback callback) {
        // Properties other than ELLIPSE_SIZE and POSITION are ignored.
        if (property == AnimatableProperty.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback(callback);
        } else if (property == AnimatableProperty.POSITION) {
            this.positionAnimation.setValueCallback(callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        KeyPathResolver.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }
}
