/*
 * Movement modes: FREE moves along pitch and leaves it unclamped, while the others move level.
 */
package org.daldador.opengl.camera;

public enum CameraMode
{
	FREE,
	NORMAL,
	TERRAIN
}
