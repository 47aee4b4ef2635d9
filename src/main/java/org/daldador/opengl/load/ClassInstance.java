package org.daldador.opengl.load;

import java.lang.reflect.Constructor;

import org.daldador.opengl.scene.SceneContainer;

public class ClassInstance
{
	/**
	 * @return a new scene, made with its public constructor that takes the container where it has
	 * one, else with its no-argument constructor
	 */
	public static Object sceneInstance(SceneContainer<?> container, Class<?> sceneClass) throws Exception
	{
		// Only public constructors count. The first match in getConstructors order wins, and that
		// order is unspecified.
		for(Constructor<?> constructor : sceneClass.getConstructors())
		{
			// A parameter typed as a supertype of the container matches too. A null container
			// matches none.
			if(constructor.getParameterCount() == 1 && constructor.getParameterTypes()[0].isInstance(container))
			{
				return constructor.newInstance(container);
			}
		}
		// Throws NoSuchMethodException when there is no public no-argument constructor.
		return sceneClass.getConstructor().newInstance();
	}
}
