/*
 * Gives access to the ViewModelStore that holds an owner's view models by key.
 */
package unnamed;

public interface ViewModelOwner {
    ViewModelStore getViewModelStore();
}
