package unnamed;

/** Marks the studio list's row holder. */
public interface ViewHolderContract {
}
