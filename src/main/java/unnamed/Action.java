package unnamed;

@FunctionalInterface
public interface Action {
}
