/*
 * Checks that sceneInstance passes the container to a constructor that takes a SceneContainer when
 * the class declares one, and uses the no-argument constructor otherwise. Constructors are not
 * inherited, so WithoutContainer has only its implicit no-argument constructor, which reaches
 * WithContainer() and leaves the container null.
 */
package org.daldador.opengl.load;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.daldador.opengl.scene.SceneContainer;
import org.junit.jupiter.api.Test;

class ClassInstanceTest
{
	public static class WithContainer
	{
		final SceneContainer<?> container;

		public WithContainer()
		{
			this(null);
		}

		public WithContainer(SceneContainer<?> container)
		{
			this.container = container;
		}
	}

	public static class WithoutContainer extends WithContainer
	{
	}

	@Test
	void usesTheContainerConstructorWhereThereIsOne() throws Exception
	{
		// SceneContainer is implemented here by a lambda, so it has a single abstract method.
		SceneContainer<String> container = () -> "scene";
		assertSame(container, ((WithContainer) ClassInstance.sceneInstance(container, WithContainer.class)).container);
		assertNull(((WithContainer) ClassInstance.sceneInstance(container, WithoutContainer.class)).container);
	}
}
