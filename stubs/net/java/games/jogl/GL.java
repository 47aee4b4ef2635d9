package net.java.games.jogl;

/**
 * Stand-in for JOGL 1.1's GL: only the constants (values of JOGL 2's GL2) and the methods that
 * this project calls. Each call is handed on to JOGL 2.6.0's current GL2 by ForwardingGL.
 */
public interface GL
{
	int GL_BLEND = 0xBE2;
	int GL_COLOR_BUFFER_BIT = 0x4000;
	int GL_COMPILE = 0x1300;
	int GL_COMPILE_AND_EXECUTE = 0x1301;
	int GL_CURRENT_BIT = 0x1;
	int GL_DEPTH_BUFFER_BIT = 0x100;
	int GL_DEPTH_TEST = 0xB71;
	int GL_LEQUAL = 0x203;
	int GL_LINEAR = 0x2601;
	int GL_LINES = 0x1;
	int GL_LINE_BIT = 0x4;
	int GL_LIST_BIT = 0x20000;
	int GL_MODELVIEW = 0x1700;
	int GL_NEAREST = 0x2600;
	int GL_NICEST = 0x1102;
	int GL_ONE = 0x1;
	int GL_ONE_MINUS_SRC_ALPHA = 0x303;
	int GL_PERSPECTIVE_CORRECTION_HINT = 0xC50;
	int GL_PROJECTION = 0x1701;
	int GL_QUADS = 0x7;
	int GL_REPEAT = 0x2901;
	int GL_SMOOTH = 0x1D01;
	int GL_SRC_ALPHA = 0x302;
	int GL_TEXTURE_2D = 0xDE1;
	int GL_TEXTURE_MAG_FILTER = 0x2800;
	int GL_TEXTURE_MIN_FILTER = 0x2801;
	int GL_TEXTURE_WRAP_S = 0x2802;
	int GL_TEXTURE_WRAP_T = 0x2803;
	int GL_TRIANGLES = 0x4;
	int GL_UNPACK_ALIGNMENT = 0xCF5;
	int GL_UNSIGNED_BYTE = 0x1401;

	void glBegin(int mode);
	void glBindTexture(int target, int texture);
	void glBlendFunc(int sfactor, int dfactor);
	void glCallList(int list);
	/**
	 * As with glTexImage2D, JOGL 1.1 has more array and Buffer forms of glCallLists than this one
	 * byte array form.
	 */
	void glCallLists(int n, int type, byte[] lists);
	void glClear(int mask);
	void glClearColor(float red, float green, float blue, float alpha);
	void glClearDepth(double depth);
	void glColor3f(float red, float green, float blue);
	void glDeleteLists(int list, int range);
	void glDeleteTextures(int n, int[] textures);
	void glDepthFunc(int func);
	void glDepthMask(boolean flag);
	void glDisable(int cap);
	void glEnable(int cap);
	void glEnd();
	void glEndList();
	int glGenLists(int range);
	void glGenTextures(int n, int[] textures);
	void glHint(int target, int mode);
	boolean glIsEnabled(int cap);
	boolean glIsTexture(int texture);
	void glLineWidth(float width);
	void glListBase(int base);
	void glLoadIdentity();
	void glMatrixMode(int mode);
	void glNewList(int list, int mode);
	void glNormal3f(float nx, float ny, float nz);
	void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar);
	void glPixelStorei(int pname, int param);
	void glPointSize(float size);
	void glPopAttrib();
	void glPopMatrix();
	void glPushAttrib(int mask);
	void glPushMatrix();
	void glRasterPos3f(float x, float y, float z);
	void glRotatef(float angle, float x, float y, float z);
	void glShadeModel(int mode);
	void glTexCoord2f(float s, float t);
	/**
	 * JOGL 1.1 also offers glTexImage2D for short, int and float arrays and for a Buffer; this
	 * stub has only the byte array form.
	 */
	void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, byte[] pixels);
	void glTexParameteri(int target, int pname, int param);
	void glTranslated(double x, double y, double z);
	void glTranslatef(float x, float y, float z);
	void glVertex2i(int x, int y);
	void glVertex3f(float x, float y, float z);
	void glViewport(int x, int y, int width, int height);
}
