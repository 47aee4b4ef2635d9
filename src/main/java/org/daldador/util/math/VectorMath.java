package org.daldador.util.math;

public class VectorMath
{
	/**
	 * @return a new vector, a + b; neither argument changes
	 */
	public static Vector3f add(Vector3f a, Vector3f b)
	{
		// Component by component: (1, 2, 3) + (4, 5, 6) gives (5, 7, 9).
		return new Vector3f(a.getX() + b.getX(), a.getY() + b.getY(), a.getZ() + b.getZ());
	}
}
