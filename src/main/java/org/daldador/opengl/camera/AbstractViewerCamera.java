package org.daldador.opengl.camera;

import org.daldador.util.math.Vector3f;
import org.daldador.util.math.VectorMath;

/**
 * A camera that moves and turns a Viewable. Subclasses say how a move in the camera's own axes
 * reads in the fixed axes, and how a rotation is applied and limited.
 */
public abstract class AbstractViewerCamera implements Viewable
{
	/** Pitch limits, in degrees */
	public static final float MAX_ANGLE_X = 90;
	/**
	 * Together the two limits give pitch a half turn.
	 */
	public static final float MIN_ANGLE_X = -90;

	/**
	 * This decides how move reads dx, dy and dz. It stays NORMAL unless a subclass changes it.
	 */
	protected CameraMode moveMode = CameraMode.NORMAL;
	private final Viewable viewer;

	/**
	 * The camera keeps a plain viewer of its own, at the origin, still and unturned.
	 */
	public AbstractViewerCamera()
	{
		// The plain viewer throws on forward, up and left, so with this constructor a subclass
		// must derive them and never ask the viewer for them.
		this(new PlainViewer());
	}

	public AbstractViewerCamera(Viewable viewer)
	{
		// The viewer is kept, not copied. Position, speed and height are read and written on it.
		this.viewer = viewer;
	}

	public Viewable getViewable()
	{
		return viewer;
	}

	/**
	 * Turns a move along the camera's axes into a vector in the fixed axes, read as mode says.
	 */
	protected abstract Vector3f vectorInFixedSystem(float dx, float dy, float dz, CameraMode mode);
	/**
	 * Gets the degrees passed to rotate. checkRotation keeps the result within limits such as
	 * MIN_ANGLE_X and MAX_ANGLE_X.
	 */
	protected abstract void rotateImpl(Vector3f rotation);
	protected abstract void checkRotation();

	/**
	 * Moves by dx, dy, dz in the camera's axes, as moveMode reads them.
	 */
	public void move(float dx, float dy, float dz)
	{
		// add returns a new vector, so a position read before the move keeps its old value.
		setPosition(VectorMath.add(getPosition(), vectorInFixedSystem(dx, dy, dz, moveMode)));
	}

	/**
	 * Turns by x, y, z degrees.
	 */
	public void rotate(float x, float y, float z)
	{
		rotateImpl(new Vector3f(x, y, z));
	}

	public Vector3f getPosition()
	{
		return viewer.getPosition();
	}
	public void setPosition(Vector3f position)
	{
		viewer.setPosition(position);
	}

	public Vector3f getSpeed()
	{
		return viewer.getSpeed();
	}
	public void setSpeed(Vector3f speed)
	{
		viewer.setSpeed(speed);
	}

	public float getViewerHeight()
	{
		return viewer.getViewerHeight();
	}
	public void setViewerHeight(float height)
	{
		viewer.setViewerHeight(height);
	}

	/**
	 * Position, speed, rotation and height; the camera derives forward, up and left itself.
	 */
	private static class PlainViewer implements Viewable
	{
		private Vector3f position = new Vector3f();
		private Vector3f speed = new Vector3f();
		private Vector3f rotation = new Vector3f();
		/**
		 * The height is 0 until set.
		 */
		private float height = 0;

		public Vector3f getPosition()
		{
			return position;
		}
		public void setPosition(Vector3f position)
		{
			this.position = position;
		}
		public Vector3f getSpeed()
		{
			return speed;
		}
		public void setSpeed(Vector3f speed)
		{
			this.speed = speed;
		}
		public Vector3f getRotation()
		{
			return rotation;
		}
		public void setRotation(Vector3f rotation)
		{
			this.rotation = rotation;
		}
		public float getViewerHeight()
		{
			return height;
		}
		public void setViewerHeight(float height)
		{
			this.height = height;
		}
		public Vector3f getForward()
		{
			throw new UnsupportedOperationException();
		}
		public void setForward(Vector3f forward)
		{
			throw new UnsupportedOperationException();
		}
		public Vector3f getUp()
		{
			throw new UnsupportedOperationException();
		}
		public void setUp(Vector3f up)
		{
			throw new UnsupportedOperationException();
		}
		public Vector3f getLeft()
		{
			throw new UnsupportedOperationException();
		}
		public void setLeft(Vector3f left)
		{
			throw new UnsupportedOperationException();
		}
	}
}
