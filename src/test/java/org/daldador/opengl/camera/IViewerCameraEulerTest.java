/*
 * Checks IViewerCameraEuler's movement and pitch limits through a subclass that only fills in the
 * listener methods. rotate takes angles in degrees, with x as pitch and y as yaw. move goes along
 * the facing direction: NORMAL keeps the height level, while FREE also climbs with the pitch.
 */
package org.daldador.opengl.camera;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class IViewerCameraEulerTest
{
	/** The camera with empty listener methods */
	static class Camera extends IViewerCameraEuler
	{
		Camera(CameraMode mode)
		{
			// Sets the inherited field directly, since the constructor is the only way in.
			moveMode = mode;
		}
		public void keyTyped(KeyEvent e) {}
		public void keyPressed(KeyEvent e) {}
		public void keyReleased(KeyEvent e) {}
		public void mouseClicked(MouseEvent e) {}
		public void mousePressed(MouseEvent e) {}
		public void mouseReleased(MouseEvent e) {}
		public void mouseEntered(MouseEvent e) {}
		public void mouseExited(MouseEvent e) {}
		public void mouseDragged(MouseEvent e) {}
		public void mouseMoved(MouseEvent e) {}
	}

	@Test
	void normalModeMovesLevelAlongTheYaw()
	{
		Camera camera = new Camera(CameraMode.NORMAL);
		camera.rotate(30, 90, 0);
		// With a yaw of 90, moving 1 forward lands on x -1. The pitch of 30 has no effect on y in
		// NORMAL mode.
		camera.move(0, 0, 1);
		assertEquals(-1, camera.getPosition().getX(), 1e-5);
		assertEquals(0, camera.getPosition().getY(), 1e-5);
		assertEquals(0, camera.getPosition().getZ(), 1e-5);
	}

	@Test
	void pitchStopsAtTheLimitsOnlyOutsideFreeMode()
	{
		Camera normal = new Camera(CameraMode.NORMAL);
		normal.rotate(120, 0, 0);
		assertEquals(AbstractViewerCamera.MAX_ANGLE_X, normal.getRotation().getX());
		// Going down by 300 from MAX_ANGLE_X passes below the lower limit, so the pitch stops at
		// MIN_ANGLE_X.
		normal.rotate(-300, 0, 0);
		assertEquals(AbstractViewerCamera.MIN_ANGLE_X, normal.getRotation().getX());

		Camera free = new Camera(CameraMode.FREE);
		free.rotate(120, 0, 0);
		assertEquals(120, free.getRotation().getX());
	}

	@Test
	void freeModeClimbsWithThePitch()
	{
		Camera camera = new Camera(CameraMode.FREE);
		camera.rotate(30, 0, 0);
		// With a pitch of 30, a move of 2 gives y = 2 sin 30 = 1 and z = 2 cos 30 = √3.
		camera.move(0, 0, 2);
		assertEquals(1, camera.getPosition().getY(), 1e-5);
		assertEquals(Math.sqrt(3), camera.getPosition().getZ(), 1e-5);
	}
}
