/*
 * Euler-angle camera whose rotation is stored on the Viewable supplied through the base class,
 * with X as pitch and Y as yaw, in degrees. Moves and direction vectors come from
 * vectorInFixedSystem, which turns camera-local deltas into world ones. Rotations set here go
 * through setRotation, which clamps pitch outside FREE mode.
 */
package org.daldador.opengl.camera;

import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import org.daldador.util.math.Vector3f;
import org.daldador.util.math.VectorMath;

public abstract class IViewerCameraEuler extends AbstractViewerCamera implements KeyListener, MouseListener, MouseMotionListener
{
	public IViewerCameraEuler()
	{
		super();
	}
	
	public IViewerCameraEuler(Viewable viewer)
	{
		super(viewer);
	}
	
	
	
	/************************************ BASIC VECTOR *******************************************/
	@Override
	protected Vector3f vectorInFixedSystem(float dx, float dy, float dz, CameraMode mode)
	{
		if(dx == 0 & dy == 0 & dz == 0)
		{
			return new Vector3f();
		}

		// Non-FREE example: yaw 90 and dz 1 give x = -sin 90 = -1 and z = cos 90 = 0, so forward
		// becomes (-1, 0, 0). dy is kept as it is, which keeps the motion level.
		final double yaw = Math.toRadians(getRotation().getY());
		
		float x, y, z;
		
		if(mode == CameraMode.FREE)
		{
			final double pitch = Math.toRadians(getRotation().getX());
			x = (float)(dx*Math.cos(yaw) + dy*Math.sin(pitch)*Math.sin(yaw) - dz*Math.cos(pitch)*Math.sin(yaw));
			y = (float)(dy*Math.cos(pitch) + dz*Math.sin(pitch));
			z = (float)(dx*Math.sin(yaw) - dy*Math.sin(pitch)*Math.cos(yaw) + dz*Math.cos(pitch)*Math.cos(yaw));
		}
		else
		{
			x = (float)(dx*Math.cos(yaw) - dz*Math.sin(yaw));
			y = dy;
			z = (float)(dx*Math.sin(yaw) + dz*Math.cos(yaw));
		}

		return new Vector3f(x, y, z);
	}

	
	
	/************************************ ROTATION *********************************************************/
	@Override
	protected void rotateImpl(Vector3f rotation)
	{
		// Adds the delta through setRotation so the pitch clamp applies after every turn.
		setRotation(VectorMath.add(getRotation(), rotation));
	}
	
	@Override
	protected void checkRotation()
	{
		if(moveMode != CameraMode.FREE)
		{
			if(getRotation().getX() > MAX_ANGLE_X)
			{
				getRotation().setX(MAX_ANGLE_X);
			}
			else
			if(getRotation().getX() < MIN_ANGLE_X)
			{
				getRotation().setX(MIN_ANGLE_X);
			}
		}
	}

	
	
	/********************************* FUNCTIONS OF Viewable INTERFACE ************************************/

	@Override
	public Vector3f getRotation()
	{
		return getViewable().getRotation();
	}

	@Override
	public void setRotation(Vector3f vector)
	{
		getViewable().setRotation(vector);
		checkRotation();
	}

	
	@Override
	public Vector3f getForward()
	{
		// The direction getters always pass FREE, so pitch tilts them whatever moveMode is. At yaw
		// 0 and pitch 0, forward is (0, 0, 1).
		return vectorInFixedSystem(0, 0, 1, CameraMode.FREE);
	}
	
	@Override
	public void setForward(Vector3f forward)
	{
		// Directions are derived from rotation, so they cannot be set directly.
		throw new UnsupportedOperationException();
	}
	
	
	@Override
	public Vector3f getUp()
	{
		return vectorInFixedSystem(0, 1, 0, CameraMode.FREE);
	}
	
	@Override
	public void setUp(Vector3f up)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public Vector3f getLeft()
	{
		return vectorInFixedSystem(1, 0, 0, CameraMode.FREE);
	}
	
	@Override
	public void setLeft(Vector3f left)
	{
		throw new UnsupportedOperationException();
	}
}
