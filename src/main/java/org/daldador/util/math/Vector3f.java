package org.daldador.util.math;

/**
 * A mutable vector of three floats; the no-argument constructor gives the zero vector.
 */
public class Vector3f
{
	private float x;
	private float y;
	private float z;

	public Vector3f()
	{
		this(0, 0, 0);
	}

	public Vector3f(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public float getX()
	{
		return x;
	}

	/**
	 * Only x has a setter. y and z change only through a new vector.
	 */
	public void setX(float x)
	{
		this.x = x;
	}

	public float getY()
	{
		return y;
	}

	public float getZ()
	{
		return z;
	}
}
