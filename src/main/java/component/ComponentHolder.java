package component;

/**
 * A class that holds a generated (dependency-injection) component.
 */
public interface ComponentHolder {
    Object generatedComponent();
}
