/*
 * Contract for something a camera can follow: position, speed, rotation, direction vectors and eye
 * height, each of which can be read and set.
 */
package org.daldador.opengl.camera;

import org.daldador.util.math.Vector3f;

public interface Viewable
{
	public Vector3f getPosition();
	public void setPosition(Vector3f position);
	
	public Vector3f getSpeed();
	public void setSpeed(Vector3f speed);
	
	/**
	 * The Euler camera reads X as pitch and Y as yaw, in degrees.
	 */
	public Vector3f getRotation();
	public void setRotation(Vector3f rotation);

	public Vector3f getForward();
	public void setForward(Vector3f forward);
	
	public Vector3f getUp();
	public void setUp(Vector3f up);
		
	public Vector3f getLeft();
	public void setLeft(Vector3f left);
	
	public float getViewerHeight();
	public void setViewerHeight(float height);
}
