package unnamed;

/** The setup event BaseDialog hands each dialog. */
public interface AdEvent {
}
