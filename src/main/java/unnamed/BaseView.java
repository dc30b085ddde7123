package unnamed;

/** A screen a presenter reports to. */
public interface BaseView extends MvpView {
}
