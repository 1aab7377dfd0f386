/*
 * Alias only: shared.EqualizerBinding names the same type as databinding.EqualizerBinding.
 */
package shared

typealias EqualizerBinding = databinding.EqualizerBinding
