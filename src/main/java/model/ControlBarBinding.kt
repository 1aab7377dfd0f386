/*
 * Alias only: model.ControlBarBinding and app.views.ControlBarBinding are the same type and can be
 * used interchangeably.
 */
package model

typealias ControlBarBinding = app.views.ControlBarBinding
