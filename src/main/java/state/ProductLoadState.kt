/*
 * Three exclusive states; EMPTY means loading has ended with nothing found, unlike LOADING.
 */
package state

/** Load state of the store's products: still loading, none found, or loaded. */
enum class ProductLoadState {
    LOADING,
    EMPTY,
    LOADED
}
