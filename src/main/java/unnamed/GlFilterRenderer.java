/*
 * Runs frames from an external OES texture through a chain of GLES 3.1 shader passes and copies
 * the results to the default framebuffer, to a preview texture and to a small pixel readback. The
 * constructor compiles every program variant up front and records each one's attribute, uniform
 * and uniform-block locations in programTable. selectProgram, selectPreviewProgram and passSecond
 * then copy one row of that table into the location fields the draw methods read. initGlResources
 * must run before any draw method, because it creates the textures, framebuffers and buffers those
 * methods bind. Settings come from static CameraActivity fields, and dirty flags there decide when
 * uniform-buffer contents are uploaded again.
 */
package unnamed;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Pair;
import android.util.Size;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Every method except scaleSizeAligned and setSourceSize issues GL calls, so it acts on the
 * context current on the calling thread. The program, texture, framebuffer and buffer names held
 * in the fields only mean something in the context, or share group, that created them.
 */
public final class GlFilterRenderer {
    /**
     * Parallel lists with one row per external or effect program, 33 rows once construction ends:
     * eight from buildExternalProgram, the sharpening program, then 24 from buildEffectProgram.
     * Rows are found with indexOf on the program name. blitProgram and passProgram have no row,
     * because their locations live in their own final fields.
     */
    public final ValueHistory programTable;
    /**
     * Set to identity at the end of the constructor, so the quad's -1..1 vertex coordinates reach
     * clip space unchanged and fill whatever viewport is set. Every pass in this class uploads
     * this same matrix.
     */
    public final float[]      mvpMatrix     = new float[16];
    /**
     * The starting values are placeholders that glGenTextures overwrites. Roles after
     * initGlResources: [0] is the external OES source sampled on unit 0; [1] holds the first-pass
     * result; [2] holds the renderRecPreview result; [3] is the fixed-size readback target; [4]
     * holds the second-pass result; [5] holds the preview result that drawFrame and drawToPreview
     * blit.
     */
    public final int[] textureIds = {0, 1, 2, 3, 4, 5};
    /**
     * Framebuffer i has textureIds[i + 1] as its colour attachment. For example, framebufferIds[3]
     * renders into textureIds[4], the second-pass target.
     */
    public final int[] framebufferIds = {0, 1, 2, 3, 4};
    /**
     * Two pixel-pack buffers sized for one defaultSize RGBA frame. readFrame fills one while
     * mapping the other, using readIndex and writeIndex to pick them.
     */
    public final int[] vPboIds = {0, 1};
    public final int[] pboIds = {0, 1};
    /**
     * Sixteen uniform buffers, each attached to its binding point once in initGlResources: [0] log
     * table on point 2, [1] float extras on 3, [2] int extras on 4, [9] noise and sharpen values
     * on 5. [3]–[8] sit on points 6–11 and [10]–[15] on points 12–17, except in the packed LUT
     * layout, where only [3] and [10] are created on 6 and 12.
     */
    public final int[] gpuIds = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    /**
     * readIndex and writeIndex start at 0 and 1 and readFrame flips both on every call, so they
     * always point at different pack buffers.
     */
    public int readIndex    = 0;
    public int writeIndex   = 1;
    /**
     * Set to false by the first readFrame call. That call only starts a readback, because no
     * buffer has been filled yet for it to map.
     */
    public boolean   firstFrame    = true;
    /**
     * The three listeners are held weakly and handed unchanged to each PixelReadTask that
     * readFrame submits.
     */
    public final WeakReference outputListener;
    public final WeakReference surfaceListener;
    public final WeakReference resultListener;
    /**
     * readFrame maps and copies pixels only while at least one of these three flags is true, and
     * passes all three to the task. The shown code never sets them, so they start false.
     */
    public boolean   needsRedAnalysis   = false;
    public boolean   needsGreenAnalysis = false;
    public boolean   needsBlueAnalysis  = false;
    /**
     * Identity as initialised. It is the texture matrix for the second pass, preview and blit
     * draws, and for drawFrameTimed's first pass.
     */
    public final float[]      texMatrix     = {
            1f,0f,0f,0f,
            0f,1f,0f,0f,
            0f,0f,1f,0f,
            0f,0f,0f,1f
    };
    /**
     * The first pass in drawFrame and drawPassthrough always uploads this identity, so orientation
     * there comes only from the chosen texture-coordinate buffer.
     */
    public final float[]      identityTexMatrix = {
            1f,0f,0f,0f,
            0f,1f,0f,0f,
            0f,0f,1f,0f,
            0f,0f,0f,1f
    };
    /**
     * Four (x, y) corners in the order bottom-left, bottom-right, top-left, top-right, which
     * drawIndices 0–3 draw as a triangle strip. Each texCoords buffer below lists (u, v) for those
     * corners in the same order. In the notes below, x and y are the corner positions mapped to
     * 0..1. The stride of 8 passed with every buffer is two 4-byte floats.
     */
    public static final FloatBuffer vertexCoords = CameraMathUtils.toFloatBuffer( new float[]{-1f,-1f,1f,-1f,-1f,1f,1f,1f} );
    /**
     * u follows x and v follows y, a straight copy of the source.
     */
    public static final FloatBuffer texCoordsDefault = CameraMathUtils.toFloatBuffer( new float[]{0f,0f,1f,0f,0f,1f,1f,1f} );
    /**
     * Corners get (0,1), (0,0), (1,1), (1,0): u follows y and v runs opposite to x, a quarter
     * turn.
     */
    public static final FloatBuffer texCoordsRot260 = CameraMathUtils.toFloatBuffer( new float[]{0f,1f,0f,0f,1f,1f,1f,0f} );
    /**
     * u = 1 - x and v = 1 - y, a half turn.
     */
    public static final FloatBuffer texCoordsRot170 = CameraMathUtils.toFloatBuffer( new float[]{1f,1f,0f,1f,1f,0f,0f,0f} );
    /**
     * Corners get (1,0), (1,1), (0,0), (0,1): u runs opposite to y and v follows x, the quarter
     * turn in the other direction from texCoordsRot260.
     */
    public static final FloatBuffer texCoordsRot80 = CameraMathUtils.toFloatBuffer( new float[]{1f,0f,1f,1f,0f,0f,0f,1f} );
    /**
     * u follows x and v = 1 - y, a vertical flip.
     */
    public static final FloatBuffer texCoordsRot0 = CameraMathUtils.toFloatBuffer( new float[]{0f,1f,1f,1f,0f,0f,1f,0f} );
    /**
     * u follows y and v follows x, so the image is transposed across its diagonal.
     */
    public static final FloatBuffer texCoordsRot90 = CameraMathUtils.toFloatBuffer( new float[]{0f,0f,0f,1f,1f,0f,1f,1f} );
    /**
     * u = 1 - x and v follows y, a horizontal mirror.
     */
    public static final FloatBuffer texCoordsRot180 = CameraMathUtils.toFloatBuffer( new float[]{1f,0f,0f,0f,1f,1f,0f,1f} );
    /**
     * u = 1 - y and v = 1 - x, a transpose across the other diagonal.
     */
    public static final FloatBuffer texCoordsRot270 = CameraMathUtils.toFloatBuffer( new float[]{1f,1f,1f,0f,0f,1f,0f,0f} );
    /**
     * Element indices for every glDrawElements call here: four unsigned shorts drawn as
     * GL_TRIANGLE_STRIP over vertexCoords.
     */
    public static final ShortBuffer drawIndices;
    /**
     * Size of textureIds[3] and of each pack buffer. readFrame renders and reads back at exactly
     * this size, so changing it changes the byte count of every readback.
     */
    public static final Size defaultSize;
    /**
     * currentProgram and the location fields below it belong to the first-pass program.
     * selectProgram or passSecond must refill them whenever currentProgram changes, because the
     * draw methods read them directly.
     */
    public int currentProgram;
    public int previewProgram;
    public int positionLoc;
    public int texCoordLoc;
    public int mvpMatrixLoc;
    public int texMatrixLoc;
    public int uniformBlockIndex2;
    public int uniformBlockIndex3;
    public int uniformBlockIndex4;
    public int floatNrBlockIndex;
    /**
     * The 12-entry block-index array of the chosen preview program, copied from its programTable
     * row by selectPreviewProgram. Entries stay 0 for blocks the program does not declare.
     */
    public Integer[] lutBlockIndices;
    /**
     * Filled by selectPreviewProgram together with previewProgram. drawFrame and renderRecPreview
     * use these for the effect pass.
     */
    public int previewPositionLoc;
    public int previewTexCoordLoc;
    public int previewMvpLoc;
    public int previewTexMatrixLoc;
    /**
     * Set only by setSourceSize. drawFrameTimed dereferences it for uTextureSize, so setSourceSize
     * must be called before the first drawFrameTimed call.
     */
    public Size sourceSize;
    /**
     * Size the frame textures were last allocated for. drawFrame and drawPassthrough compare
     * against and update this pair when they reallocate textureIds[1]; renderRecPreview keeps its
     * own pair for textureIds[2].
     */
    public int cachedWidth  = 0;
    public int cachedHeight = 0;
    /**
     * Compared with the requested frame size in renderRecPreview. Starting at 0 forces
     * textureIds[2] to get storage and be attached on the first call.
     */
    private int cachedRecWidth  = 0;
    private int cachedRecHeight = 0;
    /**
     * Reset to false at the start of drawFrame, drawPassthrough and drawFrameTimed. Only the first
     * two set it to true, when they reallocate textureIds[1], and drawFrame then reallocates
     * textureIds[4] and textureIds[5] at the same size.
     */
    public boolean textureResized  = false;
    /**
     * Size cache that drawFrameTimed keeps for textureIds[1]. It is separate from cachedWidth and
     * cachedHeight, which drawFrame and drawPassthrough keep for the same texture.
     */
    public int cachedPreviewWidth  = 0;
    public int cachedPreviewHeight = 0;
    /**
     * Set to true by drawFrameTimed when it reallocates textureIds[1]. While it is true, the
     * two-pass branch there reallocates textureIds[4] at the frame size.
     */
    public boolean textureResizePending = false;
    /**
     * True only after setSourceSize matched one of its preset keys. drawFrameTimed then uses
     * cropOffsetX and cropOffsetY as the final viewport origin.
     */
    public boolean hasFixedAspect = false;
    /**
     * Ratio terms for setSourceSize. They become the source size when no preset matches, or the
     * preset's pair when one does; 16 and 9 only hold until the first call.
     */
    public Integer targetWidth  = 16;
    public Integer targetHeight = 9;
    /**
     * Negative or zero viewport offsets computed by setSourceSize to centre the cropped area. They
     * are read only when hasFixedAspect is true.
     */
    public Integer cropOffsetX  = 0;
    public Integer cropOffsetY  = 0;
    /**
     * blitProgram copies a 2D texture unchanged. Its four locations are looked up once in the
     * constructor and reused by every blit.
     */
    public int blitProgram;
    public final int blitMvpLoc;
    public final int blitTexMatrixLoc;
    public final int blitPositionLoc;
    public final int blitTexCoordLoc;
    /**
     * passProgram has the same output as blitProgram. readFrame uses it for the downscale into
     * textureIds[3].
     */
    public int passProgram;
    public final int passMvpLoc;
    public final int passTexMatrixLoc;
    public final int passPositionLoc;
    public final int passTexCoordLoc;
    /**
     * Eight external-texture programs, one for each on/off mix of noise reduction, log table and
     * extras. selectProgram picks among them from the CameraActivity flags.
     */
    public int allEffectsProgram;
    public int passthroughProgram;
    public int denoiseProgram;
    public int  logProgram;
    public int  extrasProgram;
    public int denoiseLogProgram;
    public final int denoiseExtrasProgram;
    public int  logExtrasProgram;
    /**
     * Holds the sharpening program built in the constructor from a sampler2D source. passSecond
     * switches to it for the second pass that reads textureIds[1].
     */
    public int lutProgram;
    /**
     * The 24 fields from here on are effect programs built by buildEffectProgram; the constructor
     * shows which flags each one gets. selectPreviewProgram picks one from lutActive,
     * strengthEnabled and optionForModeZero.
     */
    public int plainProgram;
    public int lutOnlyProgram;
    public int focusProgram;
    public int zebraProgram;
    public int falseColorProgram;
    public int saturationProgram;
    public int skintoneProgram;
    public int skintoneAltProgram;
    public int lutFocusProgram;
    public int lutZebraProgram;
    public int lutFalseColorProgram;
    public int lutSaturationProgram;
    public final int lutSkintoneProgram;
    public int lutSkintoneAltProgram;
    public int lutFocusZebraProgram;
    public int lutFocusFalseColorProgram;
    public int lutFocusSaturationProgram;
    public int lutFocusSkintoneProgram;
    public int lutFocusSkintoneAltProgram;
    public int focusZebraProgram;
    public int focusFalseColorProgram;
    public int focusSaturationProgram;
    public int focusSkintoneProgram;
    public int focusSkintoneAltProgram;
    /**
     * Binding points for lutBlock0 to lutBlock11, in that order. initGlResources attaches
     * gpuIds[3]–[8] to the first six and gpuIds[10]–[15] to the last six. Every effect row stores
     * a reference to this same array, not a copy.
     */
    public final Integer[] lutBlockBindings = {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
    /**
     * Green channel of the clear colour set by the draw methods, so the areas they clear show
     * green. clearScreen clears to black instead.
     */
    public static final Float clearGreen;

    // Vertex shader shared by the external-texture and effect programs
    private static final String FILTER_VERTEX_SHADER =
            "#version 310 es\n"
                    + "uniform mat4 uMVPMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "in vec4 aPosition;\n"
                    + "in vec4 aTextureCoord;\n"
                    + "out vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "   gl_Position = uMVPMatrix * aPosition;\n"
                    + "   vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";

    static {
        // A direct buffer in native byte order, as GL client-side arrays need: 4 shorts × 2 bytes.
        // Indices 0–3 drawn as GL_TRIANGLE_STRIP give the two triangles of the quad.
        ShortBuffer indices = ByteBuffer.allocateDirect( 4*2 ).order( ByteOrder.nativeOrder() ).asShortBuffer();
        indices.put( new short[]{0,1,2,3} ).position( 0 );
        drawIndices = indices;
        // 192 × 108 RGBA comes to 82,944 bytes per readback.
        defaultSize = new Size( 192, 108 );
        clearGreen = 1.0f;
    }

    /**
     * A GLES 3.1 context must be current here, since every shader begins with "#version 310 es"
     * and is compiled in this constructor. The constructor reads CameraActivity's LUT and
     * point-count settings while generating shader text, so changing those later does not rebuild
     * any program.
     */
    public GlFilterRenderer( WeakReference oListener, WeakReference sListener, WeakReference rListener ) {
        // Every list starts empty. External rows are appended through addRow and effect rows list
        // by list, so positions in all lists line up by construction order.
        ValueHistory table = new ValueHistory();
        table.programs = new ArrayList<>();
        table.mvpLocs = new ArrayList<>();
        table.texMatrixLocs = new ArrayList<>();
        table.positionLocs = new ArrayList<>();
        table.texCoordLocs = new ArrayList<>();
        table.logBlockIndices = new ArrayList<>();
        table.logBindings = new ArrayList<>();
        table.lutBlockIndices = new ArrayList<>();
        table.lutBindings = new ArrayList<>();
        table.floatBlockIndices = new ArrayList<>();
        table.floatBindings = new ArrayList<>();
        table.intBlockIndices = new ArrayList<>();
        table.intBindings = new ArrayList<>();
        table.nrBlockIndices = new ArrayList<>();
        table.nrBindings = new ArrayList<>();
        programTable   = table;
        outputListener  = oListener;
        surfaceListener = sListener;
        resultListener  = rListener;
        final String blitVertexShader =
                "#version 310 es\n"
                        + "uniform mat4 uMVPMatrix;\n"
                        + "uniform mat4 uTexMatrix;\n"
                        + "in vec4 aPosition;\n"
                        + "in vec4 aTextureCoord;\n"
                        + "out vec2 vTextureCoord;\n"
                        + "void main() {\n"
                        + "    gl_Position = uMVPMatrix * aPosition;\n"
                        + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                        + "}\n";
        final String blitFragmentShader =
                "#version 310 es\n"
                        + "precision mediump float;\n"
                        + "in vec2 vTextureCoord;\n"
                        + "out vec4 outColor;\n"
                        + "uniform sampler2D sTexture;\n"
                        + "void main() {\n"
                        + "    outColor = texture(sTexture,vTextureCoord);\n"
                        + "}\n";
        // Programs are compiled in a fixed order: blit, pass, eight external ones, the sharpening
        // program, then the 24 effect variants. Only the last 33 get rows in programTable.
        blitProgram = createProgram( blitVertexShader, blitFragmentShader );
        blitMvpLoc = GLES20.glGetUniformLocation( blitProgram, "uMVPMatrix" );
        checkLocation( blitMvpLoc, "uMVPMatrix" );
        blitTexMatrixLoc = GLES20.glGetUniformLocation( blitProgram, "uTexMatrix" );
        checkLocation( blitTexMatrixLoc, "uTexMatrix" );
        blitPositionLoc = GLES20.glGetAttribLocation( blitProgram, "aPosition" );
        checkLocation( blitPositionLoc, "aPosition" );
        blitTexCoordLoc = GLES20.glGetAttribLocation( blitProgram, "aTextureCoord" );
        checkLocation( blitTexCoordLoc, "aTextureCoord" );
        final String passVertexShader =
                "#version 310 es\n"
                        + "uniform mat4 uMVPMatrix;\n"
                        + "uniform mat4 uTexMatrix;\n"
                        + "in vec4 aPosition;\n"
                        + "in vec4 aTextureCoord;\n"
                        + "out vec2 vTextureCoord;\n"
                        + "void main() {\n"
                        + "   gl_Position = uMVPMatrix * aPosition;\n"
                        + "   vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                        + "}\n";
        final String passFragmentShader =
                "#version 310 es\n"
                        + "precision mediump float;\n"
                        + "precision lowp int;\n"
                        + "uniform sampler2D sTexture;\n"
                        + "uniform vec2 uTextureSize;\n"
                        + "in vec2 vTextureCoord;\n"
                        + "out vec4 outColor;\n"
                        + "void main() {\n"
                        + "    outColor = texture(sTexture, vTextureCoord);\n"
                        + "}\n";
        passProgram = createProgram( passVertexShader, passFragmentShader );
        passMvpLoc = GLES20.glGetUniformLocation( passProgram, "uMVPMatrix" );
        checkLocation( passMvpLoc, "uMVPMatrix" );
        passTexMatrixLoc = GLES20.glGetUniformLocation( passProgram, "uTexMatrix" );
        checkLocation( passTexMatrixLoc, "uTexMatrix" );
        passPositionLoc = GLES20.glGetAttribLocation( passProgram, "aPosition" );
        checkLocation( passPositionLoc, "aPosition" );
        passTexCoordLoc = GLES20.glGetAttribLocation( passProgram, "aTextureCoord" );
        checkLocation( passTexCoordLoc, "aTextureCoord" );
        // Flag order is noise reduction, log, extras. The indices are the binding points for
        // logBlock, floatBlock, intBlock and nrBlock: 2, 3, 4 and 5, matching where
        // initGlResources attaches gpuIds[0], [1], [2] and [9]. A disabled block gets 0, and its
        // table entry records block index 0.
        allEffectsProgram = buildExternalProgram( true, true, true, 2, 3, 4, 5 );
        passthroughProgram = buildExternalProgram( false, false, false, 0, 0, 0, 0 );
        denoiseProgram = buildExternalProgram( true, false, false, 0, 0, 0, 5 );
        logProgram = buildExternalProgram( false, true, false, 2, 0, 0, 0 );
        extrasProgram = buildExternalProgram( false, false, true, 0, 3, 4, 0 );
        denoiseLogProgram = buildExternalProgram( true, true, false, 2, 0, 0, 5 );
        denoiseExtrasProgram = buildExternalProgram( true, false, true, 0, 3, 4, 5 );
        logExtrasProgram = buildExternalProgram( false, true, true, 2, 3, 4, 0 );
        final String camDefVertexShader =
                "#version 310 es\n"
                        + "uniform mat4 uMVPMatrix;\n"
                        + "uniform mat4 uTexMatrix;\n"
                        + "in vec4 aPosition;\n"
                        + "in vec4 aTextureCoord;\n"
                        + "out vec2 vTextureCoord;\n"
                        + "void main() {\n"
                        + "   gl_Position = uMVPMatrix * aPosition;\n"
                        + "   vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                        + "}\n";
        // Samples a regular 2D texture, clamps each channel to 0.001–0.999 and sharpens with a
        // four-neighbour cross at fSharpRadius texels: 5·centre minus the four neighbours, blended
        // by fSharpStrength. For example, a strength of 0.5 yields half the original and half the
        // sharpened value.
        final String camDefFragmentShader =
                "#version 310 es\n"
                        + "precision mediump float;\n"
                        + "precision lowp int;\n"
                        + "uniform sampler2D sTexture;\n"
                        + "uniform vec2 uTextureSize;\n"
                        + "uniform nrBlock {\n"
                        + "    float fNRRadius;\n"
                        + "    float fNRStrength;\n"
                        + "    float fSharpRadius;\n"
                        + "    float fSharpStrength;\n"
                        + "};\n"
                        + "in vec2 vTextureCoord;\n"
                        + "out vec4 outColor;\n"
                        + "vec4 tl;\n"
                        + "vec4 tr;\n"
                        + "vec4 bl;\n"
                        + "vec4 br;\n"
                        + "vec4 tm;\n"
                        + "vec4 rm;\n"
                        + "vec4 bm;\n"
                        + "vec4 lm;\n"
                        + "vec4 yuv;\n"
                        + "float y;\n"
                        + "float u;\n"
                        + "float v;\n"
                        + "const vec3 luminance = vec3(0.2126, 0.7152, 0.0722);\n"
                        + "#define getlum(p)(dot(p,luminance))\n"
                        + "const mediump mat4 rgbToYuv = mat4( 0.257,  0.439,  -0.148, 0.06,\n"
                        + "                                    0.504, -0.368,  -0.291, 0.5,\n"
                        + "                                    0.098, -0.071,   0.439, 0.5,\n"
                        + "                                     0.0,     0.0,     0.0, 1.0);\n"
                        + "const mediump mat4 yuvToRgb = mat4( 1.164,  1.164,  1.164,  -0.07884,\n"
                        + "                                    2.018, -0.391,    0.0,  1.153216,\n"
                        + "                                      0.0, -0.813,  1.596,  0.53866,\n"
                        + "                                      0.0,    0.0,    0.0,  1.0);\n"
                        + "vec4 sharpen(vec4 pixel){\n"
                        + "    float stepf = fSharpRadius;\n"
                        + "    tm = texture(sTexture, (vTextureCoord + vec2(-stepf, 0)/uTextureSize));\n"
                        + "    rm = texture(sTexture, (vTextureCoord + vec2(0, stepf)/uTextureSize));\n"
                        + "    bm = texture(sTexture, (vTextureCoord + vec2(stepf, 0)/uTextureSize));\n"
                        + "    lm = texture(sTexture, (vTextureCoord + vec2(0, -stepf)/uTextureSize));\n"
                        + "    vec4 np = 5.0*pixel - tm - rm - bm - lm;\n"
                        + "    vec4 res = mix(pixel,np,fSharpStrength);\n"
                        + "    return res;\n"
                        + "}\n"
                        + "void main() {\n"
                        + "    vec4 color = clamp(texture(sTexture, vTextureCoord),0.001,0.999);\n"
                        + "    color = sharpen(color);\n"
                        + "    outColor = color;\n"
                        + "}\n";
        // The sharpening program declares no log, float or int blocks, so its row records 0 for
        // those. Its nrBlock goes to binding point 5, the same gpuIds[9] buffer that the denoise
        // programs read.
        int camDefProgram = createProgram( camDefVertexShader, camDefFragmentShader );
        int camDefMvpLoc = GLES20.glGetUniformLocation( camDefProgram, "uMVPMatrix" );
        checkLocation( camDefMvpLoc, "uMVPMatrix" );
        int camDefTexMatrixLoc = GLES20.glGetUniformLocation( camDefProgram, "uTexMatrix" );
        checkLocation( camDefTexMatrixLoc, "uTexMatrix" );
        int camDefPositionLoc = GLES20.glGetAttribLocation( camDefProgram, "aPosition" );
        checkLocation( camDefPositionLoc, "aPosition" );
        int camDefTexCoordLoc = GLES20.glGetAttribLocation( camDefProgram, "aTextureCoord" );
        checkLocation( camDefTexCoordLoc, "aTextureCoord" );
        int nrBlockIndex = GLES30.glGetUniformBlockIndex( camDefProgram, "nrBlock" );
        GLES30.glUniformBlockBinding( camDefProgram, nrBlockIndex, 5 );
        // Argument order matches buildExternalProgram's addRow call: program, four locations, then
        // block index and binding for log, float, int and nr.
        programTable.addRow( Integer.valueOf(camDefProgram), Integer.valueOf(camDefMvpLoc), Integer.valueOf(camDefTexMatrixLoc), Integer.valueOf(camDefPositionLoc), Integer.valueOf(camDefTexCoordLoc), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(nrBlockIndex), Integer.valueOf(5) );
        // passSecond switches currentProgram to this program for the second pass, which reads
        // textureIds[1] through a sampler2D.
        lutProgram = camDefProgram;
        // Flag order is lut, focus, zebra, falseColor, saturation, displayOnly, squareOnly. Every
        // variant sets at most one of the last five, because buildEffectProgram's header defines
        // only one overlay function.
        plainProgram = buildEffectProgram( false, false, false, false, false, false, false );
        lutOnlyProgram = buildEffectProgram( true, false, false, false, false, false, false );
        focusProgram = buildEffectProgram( false, true, false, false, false, false, false );
        zebraProgram = buildEffectProgram( false, false, true, false, false, false, false );
        falseColorProgram = buildEffectProgram( false, false, false, true, false, false, false );
        saturationProgram = buildEffectProgram( false, false, false, false, true, false, false );
        skintoneProgram = buildEffectProgram( false, false, false, false, false, true, false );
        skintoneAltProgram = buildEffectProgram( false, false, false, false, false, false, true );
        lutFocusProgram = buildEffectProgram( true, true, false, false, false, false, false );
        lutZebraProgram = buildEffectProgram( true, false, true, false, false, false, false );
        lutFalseColorProgram = buildEffectProgram( true, false, false, true, false, false, false );
        lutSaturationProgram = buildEffectProgram( true, false, false, false, true, false, false );
        lutSkintoneProgram = buildEffectProgram( true, false, false, false, false, true, false );
        lutSkintoneAltProgram = buildEffectProgram( true, false, false, false, false, false, true );
        lutFocusZebraProgram = buildEffectProgram( true, true, true, false, false, false, false );
        lutFocusFalseColorProgram = buildEffectProgram( true, true, false, true, false, false, false );
        lutFocusSaturationProgram = buildEffectProgram( true, true, false, false, true, false, false );
        lutFocusSkintoneProgram = buildEffectProgram( true, true, false, false, false, true, false );
        lutFocusSkintoneAltProgram = buildEffectProgram( true, true, false, false, false, false, true );
        focusZebraProgram = buildEffectProgram( false, true, true, false, false, false, false );
        focusFalseColorProgram = buildEffectProgram( false, true, false, true, false, false, false );
        focusSaturationProgram = buildEffectProgram( false, true, false, false, true, false, false );
        focusSkintoneProgram = buildEffectProgram( false, true, false, false, false, true, false );
        focusSkintoneAltProgram = buildEffectProgram( false, true, false, false, false, false, true );
        Matrix.setIdentityM( mvpMatrix, 0 );
        // Fills currentProgram and its location fields from the table, so they are valid before
        // the first draw call.
        selectProgram( true );
    }

    /**
     * GL reports -1 for a name that is absent or optimised out of the program. This only logs, and
     * the caller keeps and later uses the -1 location.
     */
    public static void checkLocation( int location, String label ) {
        if (location >= 0) {
            return;
        }
        ErrorLogger.log( "Unable to locate '" + label + "' in program" );
    }

    /**
     * glGetError returns and clears one error flag per call, so other pending errors show up at
     * later checks, under those checks' labels.
     */
    public static void checkGlError( String op ) {
        // glGetError returns GL_NO_ERROR when no flag is pending, and then nothing is reported.
        int error = GLES20.glGetError();
        if (error == GLES20.GL_NO_ERROR) {
            return;
        }
        // The hex part is the raw GL code, so GL_INVALID_OPERATION (1282) appears as "502".
        String msg = "glError: " + GLUtils.getEGLErrorString(error) + " (" + Integer.toHexString( error ) + ")";
        // The op label travels twice: as the "description" pair sent to AppHelper.reportError, and
        // as the message of the Throwable given to ErrorLogger.
        AppHelper.reportError( new RuntimeException( msg ), new Pair[]{ new Pair<>( "description", op ) } );
        ErrorLogger.log( msg, new Throwable( op ) );
    }

    public static void clearScreen() {
        GLES20.glClearColor( 0f, 0f, 0f, 1f );
        // Only colour is cleared.
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
    }

    /**
     * Scales each side, then rounds up to the next multiple of 4. For example, 1080 × 0.75 = 810
     * gives ceil(202.5) = 203, so 812; and 1920 × 0.5 = 960 stays 960.
     */
    public static Size scaleSizeAligned( Size size, float factor ) {
        return new Size( (int) Math.ceil((size.getWidth() * factor) / 4f) * 4, (int) Math.ceil((size.getHeight() * factor) / 4f) * 4 );
    }

    /**
     * Returns 0 if either shader fails to compile or the link fails. Callers do not test for 0, so
     * a failure shows up as checkLocation logs.
     */
    public static int createProgram( String vertexShaderSource, String fragmentShaderSource ) {
        // Each stage is compiled and checked in turn, and the method returns 0 at the first
        // failure. When the vertex shader fails, no fragment shader or program is created.
        int vertexShader = GLES20.glCreateShader( GLES20.GL_VERTEX_SHADER );
        GLES20.glShaderSource( vertexShader, vertexShaderSource );
        GLES20.glCompileShader( vertexShader );
        int[] vsChk = new int[1];
        GLES20.glGetShaderiv( vertexShader, GLES20.GL_COMPILE_STATUS, vsChk, 0 );
        if (vsChk[0] == GLES20.GL_FALSE) {
            GLES20.glDeleteShader( vertexShader );
            vertexShader = 0;
        }
        if (vertexShader != 0) {
            int fragmentShader = GLES20.glCreateShader( GLES20.GL_FRAGMENT_SHADER );
            GLES20.glShaderSource( fragmentShader, fragmentShaderSource );
            GLES20.glCompileShader( fragmentShader );
            int[] fsChk = new int[1];
            GLES20.glGetShaderiv( fragmentShader, GLES20.GL_COMPILE_STATUS, fsChk, 0 );
            if (fsChk[0] == GLES20.GL_FALSE) {
                GLES20.glDeleteShader( fragmentShader );
                fragmentShader = 0;
            }
            // Both shaders compiled. Only now is a program object created and linked.
            if (fragmentShader != 0) {
                int program = GLES20.glCreateProgram();
                GLES20.glAttachShader( program, vertexShader );
                checkGlError( "glAttachShader vertexShader" );
                GLES20.glAttachShader( program, fragmentShader );
                // The label includes the whole fragment source, so an attach error logs the shader
                // text with it.
                checkGlError( "glAttachShader: " + fragmentShaderSource );
                GLES20.glLinkProgram( program );
                int[] linkResult = new int[1];
                GLES20.glGetProgramiv( program, GLES20.GL_LINK_STATUS, linkResult, 0 );
                // Any status other than GL_TRUE counts as a failed link.
                if (linkResult[0] != GLES20.GL_TRUE) {
                    GLES20.glDeleteProgram( program );
                    program = 0;
                }
                // Deleting the shaders after linking only flags them; GL frees them when they are
                // detached or the program is deleted. This holds whether or not the link
                // succeeded.
                GLES20.glDeleteShader( vertexShader );
                GLES20.glDeleteShader( fragmentShader );
                return program;
            }
        }
        return 0;
    }

    /**
     * Builds one preview-pass fragment shader from the flags, compiles it with
     * FILTER_VERTEX_SHADER and appends a programTable row. At most one of zebra, falseColor,
     * saturation, displayOnly and squareOnly may be true: the header defines only the first set
     * one's function in that order, while main calls the function of each flag that is set, so a
     * second flag would leave a call to an undefined function.
     */
    public final int buildEffectProgram( boolean lut, boolean focus, boolean zebra, boolean falseColor, boolean saturation, boolean displayOnly, boolean squareOnly ) {
        String header = "";
        // Focus is not part of this test. Focus-only and plain programs therefore get a header
        // with no LUT blocks, while every program that reads a LUT table, even one without lut
        // set, gets the block declarations.
        if (!lut && !displayOnly && !zebra && !saturation && !squareOnly && !falseColor) {
            header = "#version 310 es\n"
                    + "precision mediump float;\n"
                    + "precision lowp int;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "uniform vec2 uTextureSize;\n";
        } else if (CameraActivity.lutScalarFields) {
            header = header + "#version 310 es\n"
                    + "precision mediump float;\n"
                    + "precision lowp int;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "uniform vec2 uTextureSize;\n"
                    + "uniform lutBlock0 {\n"
                    + "    float lutlinear[" + CameraActivity.lutPointCount + "];\n"
                    + "};\n"
                    + "uniform lutBlock1 {\n"
                    + "    float lutpoints[" + CameraActivity.lutPointCount + "];\n"
                    + "};\n"
                    + "uniform lutBlock2 {\n"
                    + "    float lutcolor0;\n"
                    + "    float lutcolor1;\n"
                    + "    float lutcolor2;\n"
                    + "    float lutcolor3;\n"
                    + "    float lutcolor4;\n"
                    + "    float lutcolor5;\n"
                    + "    float lutcolor6;\n"
                    + "    float lutcolor7;\n"
                    + "    float lutcolor8;\n"
                    + "};\n"
                    + "uniform lutBlock3 {\n"
                    + "    float lutmode0;\n"
                    + "    float lutmode1;\n"
                    + "};\n"
                    + "uniform lutBlock4 {\n"
                    + "    float recpoints[" + CameraActivity.lutPointCount + "];\n"
                    + "};\n"
                    + "uniform lutBlock5 {\n"
                    + "    float reccolor0;\n"
                    + "    float reccolor1;\n"
                    + "    float reccolor2;\n"
                    + "    float reccolor3;\n"
                    + "    float reccolor4;\n"
                    + "    float reccolor5;\n"
                    + "    float reccolor6;\n"
                    + "    float reccolor7;\n"
                    + "    float reccolor8;\n"
                    + "};\n"
                    + "uniform lutBlock6 {\n"
                    + "    float linlutlinear[" + CameraActivity.lutPointCount + "];\n"
                    + "};\n"
                    + "uniform lutBlock7 {\n"
                    + "    float linlutpoints[" + CameraActivity.lutPointCount + "];\n"
                    + "};\n"
                    + "uniform lutBlock8 {\n"
                    + "    float linlutcolor0;\n"
                    + "    float linlutcolor1;\n"
                    + "    float linlutcolor2;\n"
                    + "    float linlutcolor3;\n"
                    + "    float linlutcolor4;\n"
                    + "    float linlutcolor5;\n"
                    + "    float linlutcolor6;\n"
                    + "    float linlutcolor7;\n"
                    + "    float linlutcolor8;\n"
                    + "};\n"
                    + "uniform lutBlock9 {\n"
                    + "    float linlutmode0;\n"
                    + "    float linlutmode1;\n"
                    + "};\n"
                    + "uniform lutBlock10 {\n"
                    + "    float linrecpoints[" + CameraActivity.lutPointCount + "];\n"
                    + "};\n"
                    + "uniform lutBlock11 {\n"
                    + "    float linreccolor0;\n"
                    + "    float linreccolor1;\n"
                    + "    float linreccolor2;\n"
                    + "    float linreccolor3;\n"
                    + "    float linreccolor4;\n"
                    + "    float linreccolor5;\n"
                    + "    float linreccolor6;\n"
                    + "    float linreccolor7;\n"
                    + "    float linreccolor8;\n"
                    + "};\n";
        } else {
            // The packed layout puts all six colour tables into lutBlock0 and all six linear
            // tables into lutBlock6, in the same order as the twelve scalar blocks. Only gpuIds[3]
            // and gpuIds[10] hold data in this mode.
            header += "#version 310 es\n"
                    + "precision mediump float;\n"
                    + "precision lowp int;\n"
                    + "uniform sampler2D sTexture;\n"
                    + "uniform vec2 uTextureSize;\n"
                    + "uniform lutBlock0 {\n"
                    + "    float lutlinear[" + CameraActivity.lutPointCount + "];\n"
                    + "    float lutpoints[" + CameraActivity.lutPointCount + "];\n"
                    + "    float lutcolor[9];\n"
                    + "    float lutmode[2];\n"
                    + "    float recpoints[" + CameraActivity.lutPointCount + "];\n"
                    + "    float reccolor[9];\n"
                    + "};\n"
                    + "uniform lutBlock6 {\n"
                    + "    float linlutlinear[" + CameraActivity.lutPointCount + "];\n"
                    + "    float linlutpoints[" + CameraActivity.lutPointCount + "];\n"
                    + "    float linlutcolor[9];\n"
                    + "    float linlutmode[2];\n"
                    + "    float linrecpoints[" + CameraActivity.lutPointCount + "];\n"
                    + "    float linreccolor[9];\n"
                    + "};\n";
        }
        // Zebra and false colour read their limits from plain uniforms, which drawFrame and
        // renderRecPreview set each frame for modes 1 and 2.
        if (zebra) {
            header += "uniform float mBottomLimit;\n";
            header += "uniform float mTopLimit;\n";
        } else if (falseColor) {
            header += "uniform float mBottom;\n";
            header += "uniform float mTop;\n";
        }
        if (focus) {
            header += "uniform float mStrength;\n";
        }
        // Both branches share the four corner coordinates written by focus() and the Rec. 709 luma
        // weights used by every luminance test below.
        header += "in vec2 vTextureCoord;\n"
                + "out vec4 outColor;\n"
                + "vec2 topLeftCoord;\n"
                + "vec2 topRightCoord;\n"
                + "vec2 bottomLeftCoord;\n"
                + "vec2 bottomRightCoord;\n"
                + "\n"
                + "const vec3 luminance = vec3(0.2126, 0.7152, 0.0722);\n";
        // softSaturate(x, a) first limits the softness to at most 0.1 and adds 1. It then maps
        // 0..a onto 0..1 along a curve; with zero softness (a = 1, b = 0) it returns x itself.
        // softClipColor scales each channel's distance from the 0.2 pivot by 0.8 above it and by
        // 0.2 below it, so the result stays inside 0..1.
        if (lut) {
            header += "const float softness_scale = 0.1;\n"
                    + "vec3 softSaturate(vec3 x, vec3 a)\n"
                    + "{\n"
                    + "    a = clamp(a, 0.0,softness_scale);\n"
                    + "    a = 1.0+a;\n"
                    + "    x = min(x, a);\n"
                    + "    vec3 b = (a-1.0)*sqrt(a/(2.0-a));\n"
                    + "    return 1.0 - (sqrt((x-a)*(x-a) + b*b) - b)/(sqrt(a*a+b*b)-b);\n"
                    + "}\n"
                    + "vec4 softClipColor(vec4 pixel)\n"
                    + "{\n"
                    + "    vec3 color = pixel.xyz;\n"
                    + "    float grey = 0.2;\n"
                    + "    vec3 x = color-grey;\n"
                    + "    vec3 xsgn = sign(x);\n"
                    + "    vec3 xscale = 0.5 + xsgn*(0.5-grey);\n"
                    + "    x /= xscale;\n"
                    + "    float maxRGB = max(color.x, max(color.y, color.z));\n"
                    + "    float minRGB = min(color.x, min(color.y, color.z));\n"
                    + "    float softness_0 = maxRGB/(1.0+softness_scale)*softness_scale;\n"
                    + "    float softness_1 = (1.0-minRGB)/(1.0+softness_scale)*softness_scale;\n"
                    + "    vec3 softness = vec3(0.5)*(softness_0+softness_1 + xsgn*(softness_1 - softness_0));\n"
                    + "    return vec4(grey + xscale*xsgn*softSaturate(abs(x), softness),1.0);\n"
                    + "}\n";
            // Each channel picks its own table entry and the entry's value is added as an offset.
            // For example, with 33 points a channel of 0.5 gives round(0.5 × 32) = 16, so
            // lutlinear[16] is added to it.
            header += "vec3 getLutLinear(vec3 pixel){\n"
                    + "    vec3 xyz = clamp(pixel.xyz,0.0,1.0);\n"
                    + "    int xi = int(round(clamp(xyz.x*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int yi = int(round(clamp(xyz.y*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int zi = int(round(clamp(xyz.z*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    return pixel.xyz+vec3(lutlinear[xi],lutlinear[yi],lutlinear[zi]);\n"
                    + "}\n";
            // The input is not clamped before indexing, but clamping the index to 0..N-1 keeps
            // values outside 0..1 on the end entries. The alpha of the result is forced to 1.
            header += "vec4 getLutValue(vec3 pixel){\n"
                    + "    vec3 xyz = pixel;\n"
                    + "    int xi = int(round(clamp(xyz.x*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int yi = int(round(clamp(xyz.y*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int zi = int(round(clamp(xyz.z*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    return vec4(pixel.xyz+vec3(lutpoints[xi],lutpoints[yi],lutpoints[zi]),1.0);\n"
                    + "}\n";
            header += "vec3 getLinLutLinear(vec3 pixel){\n"
                    + "    vec3 xyz = clamp(pixel.xyz,0.0,1.0);\n"
                    + "    int xi = int(round(clamp(xyz.x*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int yi = int(round(clamp(xyz.y*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int zi = int(round(clamp(xyz.z*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    return pixel.xyz+vec3(linlutlinear[xi],linlutlinear[yi],linlutlinear[zi]);\n"
                    + "}\n";
            // The scalar layout has nine separate fields, so the matrix product names each one.
            // The packed form indexes a 9-element array in the same row-major order.
            if (CameraActivity.lutScalarFields) {
                header += "vec3 getLutColor(vec3 pixel){\n"
                        + "    vec3 xyz = pixel;\n"
                        + "    xyz.x = lutcolor0*pixel.x + lutcolor1*pixel.y + lutcolor2*pixel.z;\n"
                        + "    xyz.y = lutcolor3*pixel.x + lutcolor4*pixel.y + lutcolor5*pixel.z;\n"
                        + "    xyz.z = lutcolor6*pixel.x + lutcolor7*pixel.y + lutcolor8*pixel.z;\n"
                        + "  return xyz;\n}\n";
                header += "vec3 getLinLutColor(vec3 pixel){\n"
                        + "    vec3 xyz = pixel;\n"
                        + "    xyz.x = linlutcolor0*pixel.x + linlutcolor1*pixel.y + linlutcolor2*pixel.z;\n"
                        + "    xyz.y = linlutcolor3*pixel.x + linlutcolor4*pixel.y + linlutcolor5*pixel.z;\n"
                        + "    xyz.z = linlutcolor6*pixel.x + linlutcolor7*pixel.y + linlutcolor8*pixel.z;\n"
                        + "  return xyz;\n}\n";
            } else {
                header += "vec3 getLutColor(vec3 pixel){\n"
                        + "    vec3 xyz = pixel;\n"
                        + "    xyz.x = lutcolor[0]*pixel.x + lutcolor[1]*pixel.y + lutcolor[2]*pixel.z;\n"
                        + "    xyz.y = lutcolor[3]*pixel.x + lutcolor[4]*pixel.y + lutcolor[5]*pixel.z;\n"
                        + "    xyz.z = lutcolor[6]*pixel.x + lutcolor[7]*pixel.y + lutcolor[8]*pixel.z;\n"
                        + "  return xyz;\n}\n";
                header += "vec3 getLinLutColor(vec3 pixel){\n"
                        + "    vec3 xyz = pixel;\n"
                        + "    xyz.x = linlutcolor[0]*pixel.x + linlutcolor[1]*pixel.y + linlutcolor[2]*pixel.z;\n"
                        + "    xyz.y = linlutcolor[3]*pixel.x + linlutcolor[4]*pixel.y + linlutcolor[5]*pixel.z;\n"
                        + "    xyz.z = linlutcolor[6]*pixel.x + linlutcolor[7]*pixel.y + linlutcolor[8]*pixel.z;\n"
                        + "  return xyz;\n}\n";
            }
            // Returns the RGB part unchanged. The LUT chain in main uses it to turn the vec4
            // colour into a vec3.
            header += "vec3 desature(vec4 pixel) {\n    return pixel.xyz;\n}\n";
        }
        // The overlays measure the image through these tables before deciding what to paint.
        // getRecLinear reads lutlinear and getLinRecLinear reads linlutlinear, the same tables as
        // the LUT path, while getRecValue and getRecColor read the rec tables.
        if (displayOnly || falseColor || saturation || zebra || squareOnly) {
            header += "vec3 getRecLinear(vec3 pixel){\n"
                    + "    vec3 xyz = clamp(pixel.xyz,0.0,1.0);\n"
                    + "    int xi = int(round(clamp(xyz.x*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int yi = int(round(clamp(xyz.y*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int zi = int(round(clamp(xyz.z*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    return pixel.xyz+vec3(lutlinear[xi],lutlinear[yi],lutlinear[zi]);\n"
                    + "}\n";
            header += "vec3 getRecValue(vec3 pixel){\n"
                    + "    vec3 xyz = pixel;\n"
                    + "    int xi = int(round(clamp(xyz.x*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int yi = int(round(clamp(xyz.y*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int zi = int(round(clamp(xyz.z*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    return pixel.xyz+vec3(recpoints[xi],recpoints[yi],recpoints[zi]);\n"
                    + "}\n";
            header += "vec3 getLinRecLinear(vec3 pixel){\n"
                    + "    vec3 xyz = clamp(pixel.xyz,0.0,1.0);\n"
                    + "    int xi = int(round(clamp(xyz.x*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int yi = int(round(clamp(xyz.y*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    int zi = int(round(clamp(xyz.z*" + (CameraActivity.lutPointCount - 1) + ".0,0.0," + (CameraActivity.lutPointCount - 1) + ".0)));\n"
                    + "    return pixel.xyz+vec3(linlutlinear[xi],linlutlinear[yi],linlutlinear[zi]);\n"
                    + "}\n";
            if (CameraActivity.lutScalarFields) {
                header += "vec3 getRecColor(vec3 pixel){\n"
                        + "    vec3 xyz = pixel;\n"
                        + "    xyz.x = reccolor0*pixel.x + reccolor1*pixel.y + reccolor2*pixel.z;\n"
                        + "    xyz.y = reccolor3*pixel.x + reccolor4*pixel.y + reccolor5*pixel.z;\n"
                        + "    xyz.z = reccolor6*pixel.x + reccolor7*pixel.y + reccolor8*pixel.z;\n"
                        + "  return xyz;\n}\n";
                header += "vec3 getLinRecColor(vec3 pixel){\n"
                        + "    vec3 xyz = pixel;\n"
                        + "    xyz.x = linreccolor0*pixel.x + linreccolor1*pixel.y + linreccolor2*pixel.z;\n"
                        + "    xyz.y = linreccolor3*pixel.x + linreccolor4*pixel.y + linreccolor5*pixel.z;\n"
                        + "    xyz.z = linreccolor6*pixel.x + linreccolor7*pixel.y + linreccolor8*pixel.z;\n"
                        + "  return xyz;\n}\n";
            } else {
                header += "vec3 getRecColor(vec3 pixel){\n"
                        + "    vec3 xyz = pixel;\n"
                        + "    xyz.x = reccolor[0]*pixel.x + reccolor[1]*pixel.y + reccolor[2]*pixel.z;\n"
                        + "    xyz.y = reccolor[3]*pixel.x + reccolor[4]*pixel.y + reccolor[5]*pixel.z;\n"
                        + "    xyz.z = reccolor[6]*pixel.x + reccolor[7]*pixel.y + reccolor[8]*pixel.z;\n"
                        + "  return xyz;\n}\n";
                header += "vec3 getLinRecColor(vec3 pixel){\n"
                        + "    vec3 xyz = pixel;\n"
                        + "    xyz.x = linreccolor[0]*pixel.x + linreccolor[1]*pixel.y + linreccolor[2]*pixel.z;\n"
                        + "    xyz.y = linreccolor[3]*pixel.x + linreccolor[4]*pixel.y + linreccolor[5]*pixel.z;\n"
                        + "    xyz.z = linreccolor[6]*pixel.x + linreccolor[7]*pixel.y + linreccolor[8]*pixel.z;\n"
                        + "  return xyz;\n}\n";
            }
        }
        // Stripes run along both diagonals with a period of 0.018 in texture coordinates. Where
        // lumin is at least lumtop, the over stripes blend in red weighted by lumin. Where lumin
        // is below mBottomLimit, the under stripes blend in blue weighted by (1 − lumin) × 0.8.
        // Between the two limits the pixel passes through.
        if (zebra) {
            header += "#define blueColor  vec4(0.9, 0.9, 1.0, 1.0)\n"
                    + "#define redColor   vec4(0.4, 0.0, 0.0, 1.0)\n"
                    + "\n"
                    + "vec4 zebraStripes(vec4 pixel) {\n"
                    + "\n"
                    + "    float lumin = dot(getRecValue(getLinRecColor(getLinRecLinear(pixel.xyz))),luminance);"
                    + "    float lumtop = mTopLimit * 0.934579;"
                    + "    float lumbottom = mBottomLimit;"
                    + "    float over = mod(vTextureCoord.x-vTextureCoord.y,0.018);\n"
                    + "    float line = mod(vTextureCoord.x+vTextureCoord.y,0.018);\n"
                    + "\n"
                    + "    vec4 overPixel = mix(pixel, redColor, step(0.0025, over));\n"
                    + "    vec4 underPixel = mix(pixel, blueColor, step(0.0070, line));\n"
                    + "\n"
                    + "    overPixel = mix(pixel, overPixel, lumin);\n"
                    + "    underPixel = mix(pixel, underPixel, (1.0-lumin)*0.8);\n"
                    + "\n"
                    + "    vec4 overColor = mix(pixel, overPixel, step(lumtop, lumin));\n"
                    + "    vec4 underColor = mix(underPixel, overColor, step(lumbottom, lumin));\n"
                    + "\n"
                    + "    return underColor;\n"
                    + "}\n";
        } else if (falseColor) {
            // lumin is rescaled so mBottom maps to 0 and mTop − 0.015 maps to 1, then each step
            // picks the colour of the highest threshold reached. For example, with mBottom = 0 and
            // mTop = 1.015, a luminance of 0.5 passes 0.48 but not 0.52 and becomes mGrayC.
            header += "#define dPurpleC   vec4(0.0, 0.0, 0.5, 1.0)\n"
                    + "#define blueC      vec4(0.0, 0.0, 1.0, 1.0)\n"
                    + "#define lBlueC     vec4(0.0, 1.0, 1.0, 1.0)\n"
                    + "#define dGrayC     vec4(0.2, 0.2, 0.2, 1.0)\n"
                    + "#define bPurpleC   vec4(0.674, 0.309, 0.776, 1.0)\n"
                    + "#define mGrayC     vec4(0.5, 0.5, 0.5, 1.0)\n"
                    + "#define greenC     vec4(0.0, 1.0, 0.0, 1.0)\n"
                    + "#define lGreyC     vec4(0.75, 0.75, 0.75, 1.0)\n"
                    + "#define dYellowC   vec4(0.921, 0.921, 0.0, 1.0)\n"
                    + "#define yellowC    vec4(1.0, 1.0, 0.0, 1.0)\n"
                    + "#define orangeC    vec4(1.0, 0.549, 0.0, 1.0)\n"
                    + "#define redC       vec4(1.0, 0.0, 0.0, 1.0)\n"
                    + "\n"
                    + "vec4 falseColor(vec4 pixel) {\n"
                    + "\n"
                    + "    float lumin = (dot(getRecValue(getLinRecColor(getLinRecLinear(pixel.xyz))),luminance) - mBottom)*(1.0/(mTop-0.015-mBottom));"
                    + "    vec4 grade = mix(dPurpleC, blueC, step(0.02,lumin));\n"
                    + "    grade = mix(grade, lBlueC, step(0.1,lumin));\n"
                    + "    grade = mix(grade, dGrayC, step(0.2,lumin));\n"
                    + "    grade = mix(grade, bPurpleC, step(0.42,lumin));\n"
                    + "    grade = mix(grade, mGrayC, step(0.48,lumin));\n"
                    + "    grade = mix(grade, greenC, step(0.52,lumin));\n"
                    + "    grade = mix(grade, lGreyC, step(0.58,lumin));\n"
                    + "    grade = mix(grade, dYellowC, step(0.78,lumin));\n"
                    + "    grade = mix(grade, yellowC, step(0.84,lumin));\n"
                    + "    grade = mix(grade, orangeC, step(0.94,lumin));\n"
                    + "    grade = mix(grade, redC, step(0.999,lumin));\n"
                    + "\n"
                    + "    return grade;\n"
                    + "}\n";
        } else if (saturation) {
            // Pixels whose RGB lies within diff of their own grey value are painted yellow, and
            // others pass through. diff is 0.015 at a luma of 0.5 and shrinks to 0.008 at 0 or 1,
            // so the tolerance is widest for mid-greys.
            header += "#define acolor       vec3(0.0, 0.0, 1.0)\n"
                    + "#define bcolor       vec3(1.0, 1.0, 0.0)\n"
                    + "\n"
                    + "vec4 saturationControl(vec4 pixel) {\n"
                    + "    float lumin = dot(getRecValue(getRecColor(getRecLinear(pixel.xyz))),luminance);\n"
                    + "    int po = int(lumin*256.0);\n"
                    + "\n"
                    + "    vec3 s = pixel.xyz;\n"
                    + "    float a = dot(s,luminance);\n"
                    + "    float diff = 0.014*(1.0-abs(0.5-a))+0.001;\n"
                    + "    float d = length(vec3(s.x-a,s.y-a,s.z-a));\n"
                    + "    vec3 r = (1.0-smoothstep(0.0,diff,d))*bcolor + smoothstep(1.0-diff,1.0,1.0-diff+d)*pixel.xyz;\n"
                    + "\n"
                    + "    return vec4(r,1.0);\n"
                    + "}\n";
        } else if (displayOnly) {
            // The skin mask needs a hue of 0–0.1256 and a saturation of 0.23–0.68 after the rec
            // tables, plus fixed minimums on the raw channels with red dominant. Yellow then falls
            // off with distance from hue 0.05: a hue of 0.05 gives full yellow, while 0.1 gives
            // dist 0.5 and exp(−12.5), about 4e−6.
            header += "#define ycolor       vec4(1.0, 1.0, 0.0, 1.0)\n"
                    + "\n"
                    + "vec3 rgb2hsv(vec3 c){\n"
                    + "   vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n"
                    + "   vec4 p = mix(vec4(c.bg, K.wz), vec4(c.gb, K.xy), step(c.b, c.g));\n"
                    + "   vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n"
                    + "   float d = q.x - min(q.w, q.y);\n"
                    + "   return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + 1.0e-10)), d / (q.x + 1.0e-10), q.x);\n"
                    + "}\n"
                    + "vec4 skintoneControl(vec4 pixel) {\n"
                    + "   vec3 hsv = rgb2hsv(getRecValue(getRecColor(getRecLinear(pixel.rgb))));\n"
                    + "   float skin = step(0.0,hsv.x);\n"
                    + "   skin *= step(hsv.x, 0.1256410256410256);\n"
                    + "   skin *= step(0.23,hsv.y);\n"
                    + "   skin *= step(hsv.y,0.68);\n"
                    + "   skin *= step(0.3725490196078431,pixel.r);\n"
                    + "   skin *= step(0.1568627450980392,pixel.g);\n"
                    + "   skin *= step(0.0784313725490196,pixel.b);\n"
                    + "   skin *= step(pixel.g,pixel.r);\n"
                    + "   skin *= step(pixel.b,pixel.r);\n"
                    + "   skin *= step(0.0588235294117647,abs(pixel.r-pixel.g));\n"
                    + "   float dist = hsv.x - 0.05;\n"
                    + "   dist += step(0.1,dist)*-1.0;\n"
                    + "   dist += step(dist,-0.1)*1.0;\n"
                    + "   dist = abs(dist)/0.1;\n"
                    + "   return mix(pixel,ycolor,clamp(exp(-dist*dist*50.0), 0.0, 1.0)*skin);\n"
                    + "}\n";
        } else if (squareOnly) {
            // Same hue and saturation window with fewer channel checks. The falloff is
            // hard-stepped: for any hue the mask admits, dist stays below about 0.15, so
            // exp(−50·dist²) is well above 1e−9 and every masked pixel turns solid yellow.
            header += "#define ycolor       vec4(1.0, 1.0, 0.0, 1.0)\n"
                    + "\n"
                    + "vec3 rgb2hsv(vec3 c){\n"
                    + "   vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n"
                    + "   vec4 p = mix(vec4(c.bg, K.wz), vec4(c.gb, K.xy), step(c.b, c.g));\n"
                    + "   vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n"
                    + "   float d = q.x - min(q.w, q.y);\n"
                    + "   return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + 1.0e-10)), d / (q.x + 1.0e-10), q.x);\n"
                    + "}\n"
                    + "vec4 skintoneControl(vec4 pixel) {\n"
                    + "   vec3 hsv = rgb2hsv(getRecValue(getRecColor(getRecLinear(pixel.rgb))));\n"
                    + "   float skin = step(0.0,hsv.x);\n"
                    + "   skin *= step(hsv.x, 0.1256410256410256);\n"
                    + "   skin *= step(0.23,hsv.y);\n"
                    + "   skin *= step(hsv.y,0.68);\n"
                    + "   skin *= step(pixel.g,pixel.r);\n"
                    + "   skin *= step(pixel.b,pixel.r);\n"
                    + "   float dist = hsv.x - 0.05;\n"
                    + "   dist += step(0.5,dist)*-1.0;\n"
                    + "   dist += step(dist,-0.5)*1.0;\n"
                    + "   dist = abs(dist)/0.5;\n"
                    + "   return mix(pixel,ycolor,step(0.000000001,exp(-dist*dist*50.0))*skin);\n"
                    + "}\n";
        }
        // focus() applies a diagonal cross-difference to four neighbours one texel away, using
        // mStrength-scaled RGB length. It returns 0.6·step(0.25, result) + 0.4·result, so a result
        // of 0.3 gives 0.72. In main, focus is measured on the unmodified sample and blended last,
        // toward yellow–blue by luma. The LUT stage is skipped for false-colour programs.
        String main = (focus ? header + "float intensity(vec4 color){\n"
                + "   return mStrength*sqrt((color.x*color.x)+(color.y*color.y)+(color.z*color.z));\n"
                + "}\n"
                + "#define black vec4(0.0, 0.0, 0.0, 1.0)\n"
                + "#define blue vec4(0.0, 0.0, 1.0, 1.0)\n"
                + "#define white vec4(1.0, 1.0, 1.0, 1.0)\n"
                + "#define green vec4(0.0, 1.0, 0.0, 1.0)\n"
                + "#define yellow vec4(1.0, 1.0, 0.0, 1.0)\n"
                + "float focus(vec4 color) {\n"
                + "\n"
                + "topLeftCoord = (vTextureCoord + vec2(-1.0, -1.0)/uTextureSize);\n"
                + "topRightCoord = (vTextureCoord + vec2(-1.0, 1.0)/uTextureSize);\n"
                + "bottomLeftCoord = (vTextureCoord + vec2(1.0, -1.0)/uTextureSize);\n"
                + "bottomRightCoord = (vTextureCoord + vec2(1.0, 1.0)/uTextureSize);"
                + "    lowp float tleft = intensity(texture(sTexture, topLeftCoord));\n"
                + "    lowp float tright = intensity(texture(sTexture, topRightCoord));\n"
                + "    lowp float bleft = intensity(texture(sTexture, bottomLeftCoord));\n"
                + "    lowp float bright = intensity(texture(sTexture, bottomRightCoord));\n"
                + "\n"
                + "    lowp float x = tleft + bleft - tright - bright;\n"
                + "    lowp float y = -tleft - tright + bleft + bright;\n"
                + "    lowp float result = sqrt((x*x) + (y*y));\n"
                + "\n"
                + "    return mix(step(0.25,result),result,0.4);\n"
                + "}\n"
                : header)
                + "void main() {\n"
                + "    vec4 color = texture(sTexture, vTextureCoord);\n"
                + (focus ? " float fp = focus(color);\n" : "")
                + (zebra ? " color = zebraStripes(color);\n" : "")
                + (falseColor ? " color = falseColor(color);\n" : "")
                + (saturation ? " color = saturationControl(color);\n" : "")
                + ((displayOnly || squareOnly) ? " color = skintoneControl(color);\n" : "")
                + (lut && !falseColor ?
                " color = mix(" +
                        "   color" +
                        ",    mix(" +
                        "       softClipColor(" +
                        "           getLutValue(" +
                        "               getLutColor(" +
                        "                   getLutLinear(" +
                        "                      desature(color)" +
                        "                   )" +
                        "               )" +
                        "           )" +
                        "       )," +
                        "       softClipColor(" +
                        "           getLutValue(" +
                        "               getLinLutColor(" +
                        "                   getLinLutLinear(" +
                        "                      desature(color)" +
                        "                   )" +
                        "               )" +
                        "           )" +
                        "       ),"+
                (!CameraActivity.lutScalarFields ? "       linlutmode[0]" : "       linlutmode0") +
                "   )" +
                (CameraActivity.lutScalarFields ? ", step(vTextureCoord.x*round(lutmode0) + 0.5/lutmode1, vTextureCoord.x*lutmode1 + 0.5/round(lutmode0)));\n" : ", step(vTextureCoord.x*lutmode[0] + 0.5/lutmode[1],vTextureCoord.x*lutmode[1] + 0.5/lutmode[0]));\n")
                : "")
                + (focus ? " float l = dot(color.xyz,luminance); color = mix(color, mix(yellow,blue,l), fp);\n" : "")
                + "   outColor = color;\n"
                + "}";
        // uMVPMatrix, uTexMatrix, aPosition and aTextureCoord come from the shared vertex shader,
        // so every variant should find all four.
        int myProgram     = createProgram( FILTER_VERTEX_SHADER, main );
        int mvpMatrixLoc   = GLES20.glGetUniformLocation( myProgram, "uMVPMatrix" );
        checkLocation( mvpMatrixLoc, "uMVPMatrix" );
        int texMatrixLoc  = GLES20.glGetUniformLocation( myProgram, "uTexMatrix" );
        checkLocation( texMatrixLoc, "uTexMatrix" );
        int positionLoc   = GLES20.glGetAttribLocation( myProgram, "aPosition" );
        checkLocation( positionLoc, "aPosition" );
        int texCoordLoc   = GLES20.glGetAttribLocation( myProgram, "aTextureCoord" );
        checkLocation( texCoordLoc, "aTextureCoord" );
        // Block slots stay 0 when a program declares no LUT blocks, or in the packed layout for
        // all slots but 0 and 6. The draw methods rebind only the slots that match the current
        // settings.
        Integer[] uniformBlock = new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        Integer[] bindings = lutBlockBindings;
        // Programs that use the rec tables bind the LUT blocks even without lut set, because their
        // header declares them.
        if (lut || falseColor || zebra || saturation || displayOnly || squareOnly) {
            uniformBlock[0] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock0" );
            GLES30.glUniformBlockBinding( myProgram, uniformBlock[0], bindings[0] );
            uniformBlock[6] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock6" );
            GLES30.glUniformBlockBinding( myProgram, uniformBlock[6], bindings[6] );
            if (CameraActivity.lutScalarFields) {
                uniformBlock[1] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock1" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[1], bindings[1] );
                uniformBlock[2] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock2" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[2], bindings[2] );
                uniformBlock[3] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock3" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[3], bindings[3] );
                uniformBlock[4] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock4" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[4], bindings[4] );
                uniformBlock[5] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock5" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[5], bindings[5] );
                uniformBlock[7] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock7" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[7], bindings[7] );
                uniformBlock[8] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock8" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[8], bindings[8] );
                uniformBlock[9] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock9" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[9], bindings[9] );
                uniformBlock[10] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock10" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[10], bindings[10] );
                uniformBlock[11] = GLES30.glGetUniformBlockIndex( myProgram, "lutBlock11" );
                GLES30.glUniformBlockBinding( myProgram, uniformBlock[11], bindings[11] );
            }
        }
        // Effect programs fill the locations directly; blocks they don't use are marked -1
        ValueHistory table = this.programTable;
        table.programs.add( myProgram );
        table.mvpLocs.add( mvpMatrixLoc );
        table.texMatrixLocs.add( texMatrixLoc );
        table.positionLocs.add( positionLoc );
        table.texCoordLocs.add( texCoordLoc );
        Integer unused = -1;
        table.logBlockIndices.add( unused );
        table.logBindings.add( unused );
        table.floatBlockIndices.add( unused );
        table.floatBindings.add( unused );
        table.intBlockIndices.add( unused );
        table.intBindings.add( unused );
        table.nrBlockIndices.add( unused );
        table.nrBindings.add( unused );
        // The whole 12-entry array is stored as the row's LUT data. selectPreviewProgram copies it
        // back into lutBlockIndices.
        table.lutBlockIndices.add( uniformBlock );
        table.lutBindings.add( bindings );
        return myProgram;
    }

    /**
     * Creates every texture, framebuffer and buffer the draw methods use. It should run once,
     * after construction and before any draw, with the same context current. The returned
     * textureIds[0] is the external OES texture that drawFrame, drawPassthrough and drawFrameTimed
     * sample on unit 0.
     */
    public final int initGlResources() {
        // Replaces the placeholder values in textureIds with real texture names.
        GLES20.glGenTextures( 6, textureIds, 0 );
        // Wrapping is GL_CLAMP_TO_EDGE, so neighbour samples past the frame edge repeat the border
        // rather than wrapping around.
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0] );
        GLES20.glTexParameteri( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glTexParameteri( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0 );
        // textureIds[1], [2], [4] and [5] only get sampling parameters here. Their storage is
        // allocated by the draw methods the first time a frame size differs from their
        // 0-initialised caches.
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[1] );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[2] );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
        Size s = defaultSize;
        // textureIds[3] is the only texture given storage here, at 192 × 108. It uses nearest
        // filtering, unlike the others.
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[3] );
        GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, s.getWidth(), s.getHeight(), 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[4] );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[5] );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE );
        GLES20.glTexParameteri( GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE );
        // Each framebuffer gets its texture attached now. Textures still without storage get it
        // later through glTexImage2D in the draw methods.
        GLES20.glGenFramebuffers( 5, framebufferIds, 0 );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[0] );
        GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[1], 0 );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[1] );
        GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[2], 0 );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[2] );
        GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[3], 0 );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[3] );
        GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[4], 0 );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[4] );
        GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[5], 0 );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, 0 );
        // Two pack buffers, so a readback can land in one while the other is mapped.
        // GL_STATIC_READ is a usage hint for data read back by the application.
        GLES20.glGenBuffers( 2, vPboIds, 0 );
        GLES20.glBindBuffer( GLES30.GL_PIXEL_PACK_BUFFER, vPboIds[0] );
        // Each buffer holds one 192×108 RGBA frame of 82,944 bytes.
        GLES20.glBufferData( GLES30.GL_PIXEL_PACK_BUFFER, (s.getHeight() * s.getWidth()) * 4, null, GLES30.GL_STATIC_READ );
        GLES20.glBindBuffer( GLES30.GL_PIXEL_PACK_BUFFER, vPboIds[1] );
        GLES20.glBufferData( GLES30.GL_PIXEL_PACK_BUFFER, (s.getHeight() * s.getWidth()) * 4, null, GLES30.GL_STATIC_READ );
        GLES20.glBindBuffer( GLES30.GL_PIXEL_PACK_BUFFER, 0 );
        // Each buffer is attached to its binding point once here; later frames only rewrite
        // contents with glBufferSubData, which must fit the size set here.
        GLES20.glGenBuffers( 16, gpuIds, 0 );
        // logPointCount × 16 bytes holds one vec4 of four 4-byte floats per point, matching
        // logpoints in logBlock.
        GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[0] );
        GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, 2, gpuIds[0] );
        GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.logPointCount * 16, null, GLES20.GL_STATIC_DRAW );
        // 80 bytes is 20 floats: the twelve named fields of floatBlock plus fempty[8].
        GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[1] );
        GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, 3, gpuIds[1] );
        GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 80, null, GLES20.GL_STATIC_DRAW );
        // 80 bytes is 20 ints: the nine flags of intBlock plus iempty[11].
        GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[2] );
        GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, 4, gpuIds[2] );
        GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 80, null, GLES20.GL_STATIC_DRAW );
        // One buffer per scalar block. Tables take lutPointCount × 4 bytes, the nine matrix fields
        // 36 bytes and the two mode fields 8 bytes. gpuIds[9] is skipped here because it is
        // reserved for nrBlock on point 5.
        if (CameraActivity.lutScalarFields) {
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[3] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[0], gpuIds[3] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.lutPointCount * 4, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[4] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[1], gpuIds[4] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.lutPointCount * 4, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[5] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[2], gpuIds[5] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 36, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[6] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[3], gpuIds[6] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 8, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[7] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[4], gpuIds[7] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.lutPointCount * 4, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[8] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[5], gpuIds[8] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 36, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[10] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[6], gpuIds[10] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.lutPointCount * 4, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[11] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[7], gpuIds[11] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.lutPointCount * 4, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[12] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[8], gpuIds[12] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 36, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[13] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[9], gpuIds[13] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 8, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[14] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[10], gpuIds[14] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.lutPointCount * 4, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[15] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[11], gpuIds[15] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 36, null, GLES20.GL_STATIC_DRAW );
        } else {
            // The packed layout needs one buffer per packed block, sized from legacyLutPointCount,
            // on points 6 and 12.
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[3] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[0], gpuIds[3] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.legacyLutPointCount * 4, null, GLES20.GL_STATIC_DRAW );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[10] );
            GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, lutBlockBindings[6], gpuIds[10] );
            GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, CameraActivity.legacyLutPointCount * 4, null, GLES20.GL_STATIC_DRAW );
        }
        // 16 bytes holds nrBlock's four floats: the noise radius and strength, and the sharpen
        // radius and strength.
        GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[9] );
        GLES30.glBindBufferBase( GLES30.GL_UNIFORM_BUFFER, 5, gpuIds[9] );
        GLES20.glBufferData( GLES30.GL_UNIFORM_BUFFER, 16, null, GLES20.GL_STATIC_DRAW );
        GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, 0 );
        // The generic buffer binding is cleared first, but each buffer stays attached to its
        // indexed binding point for later draws.
        return textureIds[0];
    }

    /**
     * Builds a first-pass fragment shader that samples the external OES texture and applies, in
     * order, box denoise, the log table and the extras chain for the flags that are set. It then
     * appends a programTable row holding each block index and the binding point it was given.
     * Blocks a variant lacks are recorded as index 0 with the index argument passed for them.
     */
    public final int buildExternalProgram( boolean nr, boolean logEnabled, boolean extras, int logIdx, int floatIdx, int intIdx, int nrIdx ) {
        String ext        = "";
        // The essl3 external-image extension is required to declare a samplerExternalOES in a
        // version 310 shader.
        if (logEnabled) {
            ext = ext + "#version 310 es\n"
                    + "#extension GL_OES_EGL_image_external_essl3 : require\n"
                    + "precision mediump float;\n"
                    + "precision lowp int;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "uniform vec2 uTextureSize;\n"
                    + "uniform logBlock {\n"
                    + "    vec4 logpoints[" + CameraActivity.logPointCount + "];\n"
                    + "};\n";
        } else {
            ext = ext + "#version 310 es\n"
                    + "#extension GL_OES_EGL_image_external_essl3 : require\n"
                    + "precision mediump float;\n"
                    + "precision lowp int;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "uniform vec2 uTextureSize;\n";
        }
        // nrBlock supplies the radius in texels and the blend strength used by the denoise code
        // below.
        if (nr) {
            ext = ext + "uniform nrBlock {\n"
                    + "    float fNRRadius;\n"
                    + "    float fNRStrength;\n"
                    + "    float fSharpRadius;\n"
                    + "    float fSharpStrength;\n"
                    + "};\n"
                    + "#define vec vec3\n"
                    + "#define toVec(x) x.rgb\n"
                    + "#define s2(a, b)               temp = a; a = min(a, b); b = max(temp, b);\n"
                    + "#define mn3(a, b, c)           s2(a, b); s2(a, c);\n"
                    + "#define mx3(a, b, c)           s2(b, c); s2(a, c);\n"
                    + "#define mnmx3(a, b, c)         mx3(a, b, c); s2(a, b);                                   // 3 exchanges\n"
                    + "#define mnmx4(a, b, c, d)      s2(a, b); s2(c, d); s2(a, c); s2(b, d);                   // 4 exchanges\n"
                    + "#define mnmx5(a, b, c, d, e)   s2(a, b); s2(c, d); mn3(a, c, e); mx3(b, d, e);           // 6 exchanges\n"
                    + "#define mnmx6(a, b, c, d, e, f) s2(a, d); s2(b, e); s2(c, f); mn3(a, b, c); mx3(d, e, f); // 7 exchanges\n";
        }
        // floatBlock holds the amounts and intBlock holds on/off flags, each padded out to 20
        // entries to fill the 80-byte buffers.
        if (extras) {
            ext = ext + "uniform floatBlock {\n"
                    + "    float fNR;\n"
                    + "    float fSharp;\n"
                    + "    float fSaturation;\n"
                    + "    float fVibrance;\n"
                    + "    float fContrast;\n"
                    + "    float fShadows;\n"
                    + "    float fHighlights;\n"
                    + "    float fRed;\n"
                    + "    float fGreen;\n"
                    + "    float fBlue;\n"
                    + "    float fAces;\n"
                    + "    float fDesature;\n"
                    + "    float fempty[8];\n"
                    + "};\n"
                    + "uniform intBlock {\n"
                    + "    int iNoiseReduction;\n"
                    + "    int iSharpen;\n"
                    + "    int iSaturation;\n"
                    + "    int iVibrance;\n"
                    + "    int iContrast;\n"
                    + "    int iShadowsAndHiglights;\n"
                    + "    int iRGB;\n"
                    + "    int iAces;\n"
                    + "    int iDesature;\n"
                    + "    int iempty[11];\n"
                    + "};\n";
        }
        ext = ext + "in vec2 vTextureCoord;\n"
                + "out vec4 outColor;\n"
                + "vec4 tl;\n"
                + "vec4 tr;\n"
                + "vec4 bl;\n"
                + "vec4 br;\n"
                + "vec4 tm;\n"
                + "vec4 rm;\n"
                + "vec4 bm;\n"
                + "vec4 lm;\n"
                + "const float M_PI = 3.1415926535897932384626433832795;\n"
                + "const vec3 luminance = vec3(0.2126, 0.7152, 0.0722);\n"
                + "#define getlum(p)(dot(p,luminance))\n";
        // getImageExtras applies only the steps whose flag equals exactly 1, in a fixed order,
        // then clamps to 0..1. For example, logContrast leaves colours unchanged at fContrast =
        // 0.5, since the factor max(0.5 + 0.5, 0) is 1. desature leaves mid-grey untouched and
        // pulls the extremes toward grey, and fDesature = 1 cancels it.
        if (extras) {
            ext = ext + "vec3 saturation(vec3 pixel){\n"
                    + "    return mix(vec3(getlum(pixel)), pixel, fSaturation);\n"
                    + "}\n"
                    + "vec3 acesTonemapping(vec3 pixel) {\n"
                    + "    float g = 0.985;\n"
                    + "    float a = 0.065;\n"
                    + "    float b = 0.0001;\n"
                    + "    float c = 0.433;\n"
                    + "    float d = 0.238;\n"
                    + "    vec3 col = (pixel * (pixel + a) - b) / (pixel * (g * pixel + c) + d);\n"
                    + "    return mix(pixel, col, fAces);\n"
                    + "}\n"
                    + "vec3 vibrance(vec3 pixel) {\n"
                    + "    float average = (pixel.x + pixel.y + pixel.z) / 3.0;\n"
                    + "    float mx = max(pixel.x, max(pixel.y, pixel.z));\n"
                    + "    float amt = (mx - average) * (1.0-fVibrance)*3.0;\n"
                    + "    return mix(pixel.rgb, vec3(mx), amt);\n"
                    + "}\n"
                    + "vec3 shadowsAndHighlights(vec3 pixel) {\n"
                    + "    float l = clamp(getlum(pixel),0.0,1.0);\n"
                    + "    vec3 h = pixel*fHighlights;\n"
                    + "    vec3 s = pixel*fShadows;\n"
                    + "    vec3 splush = mix(s, h, l);\n"
                    + "    float midtones = sqrt(abs(l-0.5));\n"
                    + "    return mix(pixel, splush, midtones);\n"
                    + "}"
                    + "vec3 rgbValues(vec3 pixel) {\n"
                    + "    return vec3(pixel.x * fRed, pixel.y * fGreen, pixel.z * fBlue);\n"
                    + "}"
                    + "vec3 logContrast(vec3 pixel) {\n"
                    + "        return ((pixel - 0.5) * max((fContrast+0.5), 0.0)) + 0.5;\n"
                    + "}\n"
                    + "vec3 desature(vec3 pixel) {\n"
                    + "    pixel = clamp(pixel,0.0,1.0);\n"
                    + "    float l = getlum(pixel);\n"
                    + "    float midtones = 4.0*pow(l-0.5,2.0);\n"
                    + "    vec3 desaturation = mix(pixel, vec3(l), midtones);\n"
                    + "    return mix(desaturation, pixel, fDesature);\n"
                    + "}\n"
                    + "vec4 getImageExtras(vec4 pixel){\n"
                    + "    vec3 outval = pixel.xyz;\n"
                    + "    if(iSaturation == 1) outval = saturation(outval);\n"
                    + "    if(iVibrance == 1) outval = vibrance(outval);\n"
                    + "    if(iContrast == 1) outval = logContrast(outval);\n"
                    + "    if(iShadowsAndHiglights == 1) outval = shadowsAndHighlights(outval);\n"
                    + "    if(iRGB == 1) outval = rgbValues(outval);\n"
                    + "    if(iAces == 1) outval = acesTonemapping(outval);\n"
                    + "    if(iDesature == 1) outval = desature(outval);\n"
                    + "    return clamp(vec4(outval,1.0),0.0,1.0);\n"
                    + "}\n";
        }
        // Indexes by the channel average with truncation, not rounding, and adds the whole vec4
        // entry, alpha included. For example, with 64 points an average of 0.5 gives int(31.5) =
        // 31.
        if (logEnabled) {
            ext = ext + "vec4 getLogValue(vec4 pixel){\n"
                    + "    float startlum = (pixel.x+pixel.y+pixel.z)/3.0;\n"
                    + "    int index = int(clamp((startlum*" + (CameraActivity.logPointCount - 1) + ".0),0.0," + (CameraActivity.logPointCount - 1) + ".0));\n"
                    + "    return pixel+logpoints[index];\n"
                    + "}\n";
        }
        // main calls denoisev2, which averages the pixel and its eight neighbours fNRRadius texels
        // away. It blends toward that average by fNRStrength × (1 − 0.8 × luma), so at luma 0.5
        // the weight is 0.6 × fNRStrength and bright pixels are smoothed less.
        ext = ext + (nr ? "vec4 denoisev3(vec4 pixel) {"
                + "    float stepf = fNRRadius;\n"
                + "    vec v[6];\n"
                + "    v[0] = toVec(texture(sTexture, vTextureCoord + vec2(-stepf, -stepf)/uTextureSize));\n"
                + "    v[1] = toVec(texture(sTexture, vTextureCoord + vec2( 0.0, -stepf)/uTextureSize));\n"
                + "    v[2] = toVec(texture(sTexture, vTextureCoord + vec2(stepf, -stepf)/uTextureSize));\n"
                + "    v[3] = toVec(texture(sTexture, vTextureCoord + vec2(-stepf,  0.0)/uTextureSize));\n"
                + "    v[4] = toVec(pixel);\n"
                + "    v[5] = toVec(texture(sTexture, vTextureCoord + vec2(stepf,  0.0)/uTextureSize));\n"
                + "    vec temp;\n"
                + "    mnmx6(v[0], v[1], v[2], v[3], v[4], v[5]);\n"
                + "    v[5] = toVec(texture(sTexture, vTextureCoord + vec2(-stepf, stepf)/uTextureSize));\n"
                + "    mnmx5(v[1], v[2], v[3], v[4], v[5]);\n"
                + "    v[5] = toVec(texture(sTexture, vTextureCoord + vec2( 0.0, stepf)/uTextureSize));\n"
                + "    mnmx4(v[2], v[3], v[4], v[5]);\n"
                + "    v[5] = toVec(texture(sTexture, vTextureCoord + vec2(stepf, stepf)/uTextureSize));\n"
                + "    mnmx3(v[3], v[4], v[5]);\n"
                + "    vec4 res = vec4(mix(pixel.xyz,v[4],fNRStrength),1.0);\n"
                + "    return res;\n"
                + "}"
                + "vec4 denoisev2(vec4 pixel) {\n"
                + "\n"
                + "    float l = getlum(pixel.xyz)*0.8;\n"
                + "    float stepf = fNRRadius;\n"
                + "    tl = texture(sTexture, (vTextureCoord + vec2(-stepf, -stepf)/uTextureSize));\n"
                + "    tm = texture(sTexture, (vTextureCoord + vec2(-stepf, 0)/uTextureSize));\n"
                + "    tr = texture(sTexture, (vTextureCoord + vec2(-stepf, stepf)/uTextureSize));\n"
                + "    rm = texture(sTexture, (vTextureCoord + vec2(0, stepf)/uTextureSize));\n"
                + "    br = texture(sTexture, (vTextureCoord + vec2(stepf, stepf)/uTextureSize));"
                + "    bm = texture(sTexture, (vTextureCoord + vec2(stepf, 0)/uTextureSize));\n"
                + "    bl = texture(sTexture, (vTextureCoord + vec2(stepf, -stepf)/uTextureSize));\n"
                + "    lm = texture(sTexture, (vTextureCoord + vec2(0, -stepf)/uTextureSize));\n"
                + "    vec4 tmp = (pixel + tl + tm + tr + rm + br + bm + bl + lm)/9.0;\n"
                + "    vec4 res = mix(pixel,tmp,fNRStrength*(1.0-l));\n"
                + "    return res;\n"
                + "}\n" : "")
                + "void main() {\n"
                + "    vec4 color = texture(sTexture, vTextureCoord);\n"
                + (nr ? "    color = denoisev2(color);\n" : "")
                + (logEnabled ? "    color = getLogValue(color);\n" : "")
                + (extras ? "    color = getImageExtras(color);\n" : "")
                + "    outColor = color;\n"
                + "}\n";
        int myProgram = createProgram( FILTER_VERTEX_SHADER, ext );
        int mvpMatrixLoc = GLES20.glGetUniformLocation( myProgram, "uMVPMatrix" );
        checkLocation( mvpMatrixLoc, "uMVPMatrix" );
        int texMatrixLoc = GLES20.glGetUniformLocation( myProgram, "uTexMatrix" );
        checkLocation( texMatrixLoc, "uTexMatrix" );
        int positionLoc = GLES20.glGetAttribLocation( myProgram, "aPosition" );
        checkLocation( positionLoc, "aPosition" );
        int texCoordLoc = GLES20.glGetAttribLocation( myProgram, "aTextureCoord" );
        checkLocation( texCoordLoc, "aTextureCoord" );
        // A missing block keeps index 0 here. The draw methods rebind a block only when its
        // CameraActivity flag is set, and selectProgram picks a program declaring every block
        // whose flag is set.
        int floatNrLoc = 0;
        int logBufLoc;
        if (logEnabled) {
            logBufLoc = GLES30.glGetUniformBlockIndex( myProgram, "logBlock" );
            GLES30.glUniformBlockBinding( myProgram, logBufLoc, logIdx );
        } else {
            logBufLoc = 0;
        }
        int floatBlockLoc;
        int intBlockLoc;
        if (extras) {
            floatBlockLoc = GLES30.glGetUniformBlockIndex( myProgram, "floatBlock" );
            GLES30.glUniformBlockBinding( myProgram, floatBlockLoc, floatIdx );
            intBlockLoc = GLES30.glGetUniformBlockIndex( myProgram, "intBlock" );
            GLES30.glUniformBlockBinding( myProgram, intBlockLoc, intIdx );
        } else {
            floatBlockLoc = 0;
            intBlockLoc = 0;
        }
        if (nr) {
            floatNrLoc = GLES30.glGetUniformBlockIndex( myProgram, "nrBlock" );
            GLES30.glUniformBlockBinding( myProgram, floatNrLoc, nrIdx );
        }
        // The arguments are stored in the same column order the constructor uses for the
        // sharpening program's row.
        programTable.addRow( myProgram, mvpMatrixLoc, texMatrixLoc, positionLoc, texCoordLoc, logBufLoc, logIdx, floatBlockLoc, floatIdx, intBlockLoc, intIdx, floatNrLoc, nrIdx );
        return myProgram;
    }

    /**
     * Blits textureIds[5], the preview result of the last drawFrame, into whichever framebuffer is
     * bound, with a frame-sized viewport. It sets no framebuffer itself.
     */
    public final void drawToPreview( int frameWidth, int frameHeight ) {
        GLES20.glViewport( 0, 0, frameWidth, frameHeight );
        checkGlError( "renderRecPreview: glViewport)" );
        // The green clear fills anything the quad does not cover before the draw.
        GLES20.glClearColor( 0f, clearGreen, 0f, 1f );
        checkGlError( "drawToVideo: GLES30.glClearColor" );
        GLES20.glUseProgram( blitProgram );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( blitPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToPreview: glVertexAttribPointer 1" );
        int positionAttrib = blitPositionLoc;
        GLES20.glEnableVertexAttribArray( positionAttrib );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 1" );
        texCoordsDefault.position( 0 );
        GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
        checkGlError( "drawToPreview: glVertexAttribPointer 2" );
        GLES20.glEnableVertexAttribArray( blitTexCoordLoc );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 2" );
        GLES20.glUniformMatrix4fv( blitTexMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( blitMvpLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 2" );
        // Unit 5 is used only to keep this texture apart from the other passes' units; the sampler
        // uniform must name that same unit.
        GLES20.glActiveTexture( GLES20.GL_TEXTURE5 );
        checkGlError( "drawToPreview: glActiveTexture" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[5] );
        checkGlError( "drawToPreview: glBindTexture" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( blitProgram, "sTexture" ), 5 );
        checkGlError( "drawToPreview: glUniform1i 2" );
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
        checkGlError( "drawToVideo: GLES30.glClear1" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToPreview: glDrawArrays" );
        GLES20.glDisableVertexAttribArray( positionAttrib );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 1" );
        GLES20.glDisableVertexAttribArray( blitTexCoordLoc );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 2" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
    }

    /**
     * Full effect path. It draws the external texture through the first-pass program into
     * textureIds[1], optionally sharpens that into textureIds[4], applies the preview program into
     * textureIds[5], and blits textureIds[5] to the default framebuffer. Every pass here uses a
     * viewWidth × viewHeight viewport, while the intermediate textures are allocated at frameWidth
     * × frameHeight.
     */
    public final void drawFrame( int frameWidth, int frameHeight, int rotation, int viewWidth, int viewHeight ) {
        GLES20.glViewport( 0, 0, viewWidth, viewHeight );
        checkGlError( "drawToVideo: glUsGLES30.glViewport" );
        // Re-uploads the whole log table from the start of logPointsBuffer, which must hold at
        // least logPointCount × 16 bytes. The flag is cleared only after the upload, so setting it
        // again later triggers another one.
        if (CameraActivity.logBufferDirty) {
            CameraActivity.logPointsBuffer.position( 0 );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[0] );
            GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.logPointCount * 16, CameraActivity.logPointsBuffer );
            CameraActivity.logBufferDirty = false;
        }
        // Extras data is uploaded only while extras are enabled. Otherwise extrasDirty stays set
        // and the upload waits for the first frame with extras on.
        if (CameraActivity.extrasEnabled && CameraActivity.extrasDirty) {
            CameraActivity.extrasFloatBuffer.position( 0 );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[1] );
            GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 80, CameraActivity.extrasFloatBuffer );
            CameraActivity.extrasIntBuffer.position( 0 );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[2] );
            GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 80, CameraActivity.extrasIntBuffer );
            CameraActivity.extrasDirty = false;
        }
        // LUT data is uploaded only while a LUT or one of filter modes 1–5 is active. When neither
        // is active, lutPointsDirty stays set and the upload happens on the first frame that needs
        // it.
        if (CameraActivity.lutPointsDirty && (CameraActivity.lutActive
                || CameraActivity.optionForModeZero == 1
                || CameraActivity.optionForModeZero == 2
                || CameraActivity.optionForModeZero == 3
                || CameraActivity.optionForModeZero == 4
                || CameraActivity.optionForModeZero == 5)) {
            // Positions step through lutPointsBuffer in the packed-block order: linear table,
            // point table, 9 colour values, 2 mode values, rec table, 9 rec colour values. With N
            // points the starts are 0, N, 2N, 2N+9, 2N+11 and 3N+11; for N = 33 that is 0, 33, 66,
            // 75, 77 and 110.
            if (CameraActivity.lutScalarFields) {
                CameraActivity.lutPointsBuffer.position( 0 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[3] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[3]" );
                CameraActivity.lutPointsBuffer.position( CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[4] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[4]" );
                CameraActivity.lutPointsBuffer.position( CameraActivity.lutPointCount + CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[5] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 36, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[5]" );
                CameraActivity.lutPointsBuffer.position( (CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 9 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[6] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 8, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[6]" );
                CameraActivity.lutPointsBuffer.position( (CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 11 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[7] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[7]" );
                CameraActivity.lutPointsBuffer.position( ((CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 11) + CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[8] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 36, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[8]" );
                // linearPointsBuffer uses the same layout and offsets and feeds the six buffers on
                // points 12–17.
                CameraActivity.linearPointsBuffer.position( 0 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[10] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[10]" );
                CameraActivity.linearPointsBuffer.position( CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[11] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[11]" );
                CameraActivity.linearPointsBuffer.position( CameraActivity.lutPointCount + CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[12] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 36, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[12]" );
                CameraActivity.linearPointsBuffer.position( (CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 9 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[13] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 8, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[13]" );
                CameraActivity.linearPointsBuffer.position( (CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 11 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[14] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[14]" );
                CameraActivity.linearPointsBuffer.position( ((CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 11) + CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[15] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 36, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[15]" );
            } else {
                // In the packed layout each buffer holds one whole packed block, so a single
                // upload from position 0 fills it.
                CameraActivity.lutPointsBuffer.position( 0 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[3] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.legacyLutPointCount * 4, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[3]" );
                CameraActivity.linearPointsBuffer.position( 0 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[10] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.legacyLutPointCount * 4, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[10]" );
            }
            CameraActivity.lutPointsDirty = false;
        }
        // Noise data is needed both by the denoise programs and by the second pass's sharpening
        // program, which read the same gpuIds[9] buffer.
        if ((CameraActivity.floatNrEnabled || CameraActivity.twoPassEnabled) && CameraActivity.nrBufferDirty) {
            CameraActivity.nrBuffer.position( 0 );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[9] );
            GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 16, CameraActivity.nrBuffer );
            CameraActivity.nrBufferDirty = false;
        }
        checkGlError( "drawToVideo: GLES30.GPU_IMAGE_USED" );
        // The generic uniform-buffer binding is cleared after the uploads. The indexed bindings
        // the shaders read stay in place.
        GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, 0 );
        // This clear colour holds for every glClear issued in the rest of this call.
        GLES20.glClearColor( 0f, clearGreen, 0f, 1f );
        checkGlError( "drawToVideo: GLES30.glClearColor" );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[0] );
        checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)1231" );
        // Example: the first call at 1920 × 1080 finds cachedWidth = 0, so it allocates
        // textureIds[1] at that size and sets textureResized. Later, textureIds[4] and
        // textureIds[5] are reallocated to match, so all three keep one size.
        textureResized = false;
        if (cachedWidth != frameWidth || cachedHeight != frameHeight) {
            GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[1], 0 );
            checkGlError( "drawToVideo: glUseProgram(rProsdfsdfgram)" );
            GLES20.glActiveTexture( GLES20.GL_TEXTURE1 );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[1] );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram32123)" );
            GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            cachedWidth = frameWidth;
            cachedHeight = frameHeight;
            textureResized = true;
        }
        // Called every frame, so currentProgram returns to an external program even when the
        // previous call's second pass left lutProgram in it.
        selectProgram( true );
        GLES20.glUseProgram( currentProgram );
        checkGlError( "drawToVideo: glUseProgram(getUsableProgram())" );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( positionLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        // Maps rotation codes to texture-coordinate buffers: 0 to texCoordsRot0, −10 to
        // texCoordsDefault, 1 or 90 to Rot90, 2 or 180 to Rot180, 3 or 270 to Rot270, −9 or 80 to
        // Rot80, −8 or 170 to Rot170, −7 or 260 to Rot260. Any other code sets no pointer, so the
        // attribute keeps its last pointer.
        switch (rotation) {
            case 0:
                texCoordsRot0.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot0 );
                break;
            case -10:
                texCoordsDefault.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
                break;
            case 1:
            case 90:
                texCoordsRot90.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot90 );
                break;
            case 2:
            case 180:
                texCoordsRot180.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot180 );
                break;
            case 3:
            case 270:
                texCoordsRot270.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot270 );
                break;
            case -9:
            case 80:
                texCoordsRot80.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot80 );
                break;
            case -8:
            case 170:
                texCoordsRot170.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot170 );
                break;
            case -7:
            case 260:
                texCoordsRot260.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot260 );
                break;
            default:
                break;
        }
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( texCoordLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
        checkGlError( "drawToVideo: glActiveTexture" );
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0] );
        checkGlError( "drawToVideo: glBindTexture" );
        // The external texture is sampled with the identity matrix here, so orientation comes only
        // from the buffer picked by the switch above.
        GLES20.glUniformMatrix4fv( texMatrixLoc, 1, false, identityTexMatrix, 0 );
        checkGlError( "drawToVideo: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( mvpMatrixLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToVideo: glUniformMatrix4fv 2" );
        // The shaders divide texel offsets by uTextureSize. For a 1920-wide frame, a radius of 1
        // moves by 1/1920 in texture space.
        GLES20.glUniform2f( GLES20.glGetUniformLocation( currentProgram, "uTextureSize" ), (float) frameWidth, (float) frameHeight );
        checkGlError( "uTextureSize: glUniform2f: " + frameWidth + "; " + frameHeight );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( currentProgram, "sTexture" ), 0 );
        checkGlError( "sTexture: glUniform1i 2" );
        // These rebind blocks to the same points they were given at build time. Because of how
        // selectProgram picks, the program always declares the blocks these flags cover.
        if (CameraActivity.logBlockEnabled) {
            GLES30.glUniformBlockBinding( currentProgram, uniformBlockIndex2, 2 );
        }
        if (CameraActivity.extrasEnabled) {
            GLES30.glUniformBlockBinding( currentProgram, uniformBlockIndex3, 3 );
            GLES30.glUniformBlockBinding( currentProgram, uniformBlockIndex4, 4 );
        }
        if (CameraActivity.floatNrEnabled) {
            GLES30.glUniformBlockBinding( currentProgram, floatNrBlockIndex, 5 );
        }
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
        checkGlError( "drawToVideo: GLES30.glClear1" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToVideo: glDrawElements" );
        GLES20.glDisableVertexAttribArray( positionLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glDisableVertexAttribArray( texCoordLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0 );
        checkGlError( "drawToVideo: glBindTexture 0" );
        // Framebuffer 3 is bound even without the second pass, so textureIds[4] is reallocated
        // together with textureIds[1] and stays the same size.
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[3] );
        checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)1231" );
        if (textureResized) {
            GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[4], 0 );
            checkGlError( "drawToVideo: glUseProgram(rProsdfsdfgram)" );
            GLES20.glActiveTexture( GLES20.GL_TEXTURE4 );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[4] );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram32123)" );
            GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
        }
        // With two passes, passSecond swaps in the sharpening program. It then reads textureIds[1]
        // on unit 1 and writes to textureIds[4] through the still-bound framebuffer 3.
        // currentProgram keeps that program until the next selectProgram call.
        if (CameraActivity.twoPassEnabled) {
            passSecond();
            GLES20.glUseProgram( currentProgram );
            checkGlError( "drawToVideo: glUseProgram(getUsableProgram())" );
            vertexCoords.position( 0 );
            GLES20.glVertexAttribPointer( positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
            checkGlError( "drawToVideo: glVertexAttribPointer" );
            GLES20.glEnableVertexAttribArray( positionLoc );
            checkGlError( "drawToVideo: glEnableVertexAttribArray" );
            texCoordsDefault.position( 0 );
            GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
            checkGlError( "drawToVideo: glVertexAttribPointer" );
            GLES20.glEnableVertexAttribArray( texCoordLoc );
            checkGlError( "drawToVideo: glEnableVertexAttribArray" );
            GLES20.glActiveTexture( GLES20.GL_TEXTURE1 );
            checkGlError( "drawToVideo: glActiveTexture" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[1] );
            checkGlError( "drawToVideo: glBindTexture" );
            GLES20.glUniformMatrix4fv( texMatrixLoc, 1, false, texMatrix, 0 );
            checkGlError( "drawToVideo: glUniformMatrix4fv 1" );
            GLES20.glUniformMatrix4fv( mvpMatrixLoc, 1, false, mvpMatrix, 0 );
            checkGlError( "drawToVideo: glUniformMatrix4fv 2" );
            GLES20.glUniform2f( GLES20.glGetUniformLocation( currentProgram, "uTextureSize" ), (float) frameWidth, (float) frameHeight );
            checkGlError( "uTextureSize: glUniform2f: " + frameWidth + "; " + frameHeight );
            GLES20.glUniform1i( GLES20.glGetUniformLocation( currentProgram, "sTexture" ), 1 );
            checkGlError( "sTexture: glUniform1i 2" );
            // The sharpening program reads fSharpRadius and fSharpStrength from gpuIds[9] on point
            // 5, the buffer uploaded when nrBufferDirty was set.
            GLES30.glUniformBlockBinding( currentProgram, floatNrBlockIndex, 5 );
            checkGlError( "glUniformBlockBinding(mProgram,floatNRBufLoc,floatNRBufIndex)" );
            GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
            checkGlError( "drawToPreview: glClear" );
            GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
            checkGlError( "drawToPreview: glDrawArrays" );
            GLES20.glDisableVertexAttribArray( positionLoc );
            checkGlError( "drawToVideo: glDisableVertexAttribArray" );
            GLES20.glDisableVertexAttribArray( texCoordLoc );
            checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        }
        // Framebuffer 4 is the preview target. Its texture is resized alongside the others when
        // textureResized is set.
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[4] );
        checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)1231" );
        if (textureResized) {
            GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[5], 0 );
            checkGlError( "drawToVideo: glUseProgram(rProsdfsdfgram)" );
            GLES20.glActiveTexture( GLES20.GL_TEXTURE5 );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[5] );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram32123)" );
            GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
        }
        // The preview pass reads textureIds[4] on unit 4 after a second pass, or textureIds[1] on
        // unit 1 otherwise. The sampler uniform is set to the same unit in both cases.
        selectPreviewProgram();
        GLES20.glUseProgram( previewProgram );
        checkGlError( "drawToPreview: GLES30.glUseProgram(pProgram)" );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( previewPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToPreview: glVertexAttribPointer 1" );
        GLES20.glEnableVertexAttribArray( previewPositionLoc );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 1" );
        texCoordsDefault.position( 0 );
        GLES20.glVertexAttribPointer( previewTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
        checkGlError( "drawToPreview: glVertexAttribPointer 2" );
        GLES20.glEnableVertexAttribArray( previewTexCoordLoc );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 2" );
        GLES20.glUniformMatrix4fv( previewTexMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( previewMvpLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 2" );
        GLES20.glActiveTexture( CameraActivity.twoPassEnabled ? GLES20.GL_TEXTURE4 : GLES20.GL_TEXTURE1 );
        checkGlError( "drawToPreview: glActiveTexture" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, CameraActivity.twoPassEnabled ? textureIds[4] : textureIds[1] );
        checkGlError( "drawToPreview: glBindTexture" );
        GLES20.glUniform2f( GLES20.glGetUniformLocation( previewProgram, "uTextureSize" ), (float) frameWidth, (float) frameHeight );
        checkGlError( "drawToPreview: glUniform2f" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( previewProgram, "sTexture" ), CameraActivity.twoPassEnabled ? 4 : 1 );
        checkGlError( "drawToPreview: glUniform1i 2" );
        // Mode 1 sets the zebra limits and mode 2 the false-colour limits, both with the top value
        // multiplied by limitScale. For example, limitTop 0.9 with limitScale 1 uploads 0.9.
        if (CameraActivity.optionForModeZero == 1) {
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mBottomLimit" ), CameraActivity.limitBottom + 0f );
            checkGlError( "drawToPreview: glUniform1i bottom" );
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mTopLimit" ), CameraActivity.limitTop * CameraActivity.limitScale + 0f );
            checkGlError( "drawToPreview: glUniform1i top" );
        } else if (CameraActivity.optionForModeZero == 2) {
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mBottom" ), CameraActivity.limitBottom + 0f );
            checkGlError( "drawToPreview: glUniform1i bottom" );
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mTop" ), CameraActivity.limitTop * CameraActivity.limitScale + 0f );
            checkGlError( "drawToPreview: glUniform1i top" );
        }
        if (CameraActivity.strengthEnabled) {
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mStrength" ), CameraActivity.strength );
            checkGlError( "drawToPreview: glUniform1i bottom" );
        }
        // This condition matches the programs selectPreviewProgram picks with LUT blocks, so the
        // program rebound here always declares them. Focus-only and plain programs are never
        // rebound.
        if (CameraActivity.lutActive
                || CameraActivity.optionForModeZero == 1
                || CameraActivity.optionForModeZero == 2
                || CameraActivity.optionForModeZero == 3
                || CameraActivity.optionForModeZero == 4
                || CameraActivity.optionForModeZero == 5) {
            GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[0], lutBlockBindings[0] );
            GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[6], lutBlockBindings[6] );
            if (CameraActivity.lutScalarFields) {
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[1], lutBlockBindings[1] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[2], lutBlockBindings[2] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[3], lutBlockBindings[3] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[4], lutBlockBindings[4] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[5], lutBlockBindings[5] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[7], lutBlockBindings[7] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[8], lutBlockBindings[8] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[9], lutBlockBindings[9] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[10], lutBlockBindings[10] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[11], lutBlockBindings[11] );
            }
        }
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
        checkGlError( "drawToPreview: glClear" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToPreview: glDrawArrays" );
        GLES20.glDisableVertexAttribArray( previewPositionLoc );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 1" );
        GLES20.glDisableVertexAttribArray( previewTexCoordLoc );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 2" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
        // The default framebuffer is bound from here on, and the final blit of textureIds[5] is
        // drawn into it.
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, 0 );
        checkGlError( "drawToPreview: glBindTexture 456" );
        // The blit still uses the viewWidth × viewHeight viewport set at the start of the call.
        GLES20.glUseProgram( blitProgram );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( blitPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToPreview: glVertexAttribPointer 1" );
        GLES20.glEnableVertexAttribArray( blitPositionLoc );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 1" );
        texCoordsDefault.position( 0 );
        GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
        checkGlError( "drawToPreview: glVertexAttribPointer 2" );
        GLES20.glEnableVertexAttribArray( blitTexCoordLoc );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 2" );
        GLES20.glUniformMatrix4fv( blitTexMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( blitMvpLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 2" );
        GLES20.glActiveTexture( GLES20.GL_TEXTURE5 );
        checkGlError( "drawToPreview: glActiveTexture" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[5] );
        checkGlError( "drawToPreview: glBindTexture" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( blitProgram, "sTexture" ), 5 );
        checkGlError( "drawToPreview: glUniform1i 2" );
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
        checkGlError( "drawToVideo: GLES30.glClear1" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToPreview: glDrawArrays" );
        GLES20.glDisableVertexAttribArray( blitPositionLoc );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 1" );
        GLES20.glDisableVertexAttribArray( blitTexCoordLoc );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 2" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
    }

    /**
     * Draws the external texture through passthroughProgram into textureIds[1], then leaves the
     * default framebuffer cleared to black. No uniform data is uploaded and no preview or blit
     * pass runs.
     */
    public final void drawPassthrough( int frameWidth, int frameHeight, int rotation, int viewWidth, int viewHeight ) {
        // Clearing this shared flag makes readFrame, drawFrame's preview pass and renderRecPreview
        // read textureIds[1] instead of textureIds[4] until something sets it again.
        CameraActivity.twoPassEnabled = false;
        GLES20.glViewport( 0, 0, viewWidth, viewHeight );
        checkGlError( "drawToVideo: glUsGLES30.glViewport" );
        GLES20.glClearColor( 0f, clearGreen, 0f, 1f );
        checkGlError( "drawToVideo: GLES30.glClearColor" );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[0] );
        checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)1231" );
        textureResized = false;
        // Shares cachedWidth and cachedHeight with drawFrame, so switching between the two methods
        // at one size does not reallocate textureIds[1].
        if (cachedWidth != frameWidth || cachedHeight != frameHeight) {
            GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[1], 0 );
            checkGlError( "drawToVideo: glUseProgram(rProsdfsdfgram)" );
            GLES20.glActiveTexture( GLES20.GL_TEXTURE1 );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[1] );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram32123)" );
            GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            cachedWidth = frameWidth;
            cachedHeight = frameHeight;
            textureResized = true;
        }
        GLES20.glUseProgram( passthroughProgram );
        checkGlError( "drawToVideo: glUseProgram(getUsableProgram())" );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( positionLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        switch (rotation) {
            case 0:
                texCoordsRot0.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot0 );
                break;
            case -10:
                texCoordsDefault.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
                break;
            case 1:
            case 90:
                texCoordsRot90.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot90 );
                break;
            case 2:
            case 180:
                texCoordsRot180.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot180 );
                break;
            case 3:
            case 270:
                texCoordsRot270.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot270 );
                break;
            case -9:
            case 80:
                texCoordsRot80.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot80 );
                break;
            case -8:
            case 170:
                texCoordsRot170.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot170 );
                break;
            case -7:
            case 260:
                texCoordsRot260.position( 0 );
                GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot260 );
                break;
            default:
                break;
        }
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( texCoordLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
        checkGlError( "drawToVideo: glActiveTexture" );
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0] );
        checkGlError( "drawToVideo: glBindTexture" );
        GLES20.glUniformMatrix4fv( texMatrixLoc, 1, false, identityTexMatrix, 0 );
        checkGlError( "drawToVideo: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( mvpMatrixLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToVideo: glUniformMatrix4fv 2" );
        GLES20.glUniform2f( GLES20.glGetUniformLocation( passthroughProgram, "uTextureSize" ), (float) frameWidth, (float) frameHeight );
        checkGlError( "uTextureSize: glUniform2f: " + frameWidth + "; " + frameHeight );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( passthroughProgram, "sTexture" ), 0 );
        checkGlError( "sTexture: glUniform1i 2" );
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
        checkGlError( "drawToVideo: GLES30.glClear1" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToVideo: glDrawElements" );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, 0 );
        checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)1231" );
        GLES20.glDisableVertexAttribArray( positionLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glDisableVertexAttribArray( texCoordLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0 );
        checkGlError( "drawToVideo: glBindTexture 0" );
        // Clears the default framebuffer to black; textureIds[1] keeps the frame just drawn.
        clearScreen();
    }

    /**
     * Downscales the latest frame result into the 192 × 108 textureIds[3] and starts an
     * asynchronous readback into one pack buffer. It then maps the buffer filled on the previous
     * call and hands a copy to the readback executor. Pixels reaching a task are therefore one
     * call behind the frame just drawn.
     */
    public final void readFrame() {
        // textureIds[3] is attached again on every call, so framebuffer 2 always targets it
        // whatever was attached before.
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[2] );
        GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[3], 0 );
        Size s = defaultSize;
        // The viewport is exactly defaultSize, so glReadPixels below covers the whole rendered
        // image.
        GLES20.glViewport( 0, 0, s.getWidth(), s.getHeight() );
        GLES20.glUseProgram( passProgram );
        checkGlError( "drawToVideo: glUseProgram(rProgram)" );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( passPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( passPositionLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        texCoordsDefault.position( 0 );
        GLES20.glVertexAttribPointer( passTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( passTexCoordLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        GLES20.glUniformMatrix4fv( passTexMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( passMvpLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 2" );
        // The source matches drawFrame's preview pass: textureIds[4] after a second pass,
        // textureIds[1] otherwise.
        GLES20.glActiveTexture( CameraActivity.twoPassEnabled ? GLES20.GL_TEXTURE4 : GLES20.GL_TEXTURE1 );
        checkGlError( "drawToVideo: glActiveTexture" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, CameraActivity.twoPassEnabled ? textureIds[4] : textureIds[1] );
        checkGlError( "drawToVideo: glBindTexture" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( passProgram, "sTexture" ), CameraActivity.twoPassEnabled ? 4 : 1 );
        checkGlError( "drawToPreview: glUniform1i 2" );
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
        checkGlError( "drawToVideo: glClear" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToVideo: glDrawElements" );
        // Double-buffered readback: read into one buffer, map the one filled on the previous frame
        GLES20.glBindBuffer( GLES30.GL_PIXEL_PACK_BUFFER, vPboIds[readIndex] );
        // With a pack buffer bound, the last argument is a byte offset into that buffer, so the
        // pixels go to the GPU-side buffer rather than to client memory.
        GLES30.glReadPixels( 0, 0, s.getWidth(), s.getHeight(), GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, 0 );
        // The first call has no earlier readback to map, so it only flips the indices and returns.
        if (firstFrame) {
            GLES20.glDisableVertexAttribArray( passPositionLoc );
            checkGlError( "drawToVideo: glDisableVertexAttribArray" );
            GLES20.glDisableVertexAttribArray( passTexCoordLoc );
            checkGlError( "drawToVideo: glDisableVertexAttribArray" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
            checkGlError( "drawToPreview: glBindTexture 0" );
            GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, 0 );
            GLES20.glBindBuffer( GLES30.GL_PIXEL_PACK_BUFFER, 0 );
            // Example: on the first call readIndex 0 receives pixels and the indices become 1 and
            // 0. On the next call buffer 1 is filled and buffer 0, filled last time, is mapped.
            readIndex  = (readIndex + 1) % 2;
            writeIndex = (writeIndex + 1) % 2;
            firstFrame = false;
            return;
        }
        // Bound even when nothing is mapped. When no analysis flag is set or the executor is
        // missing or shut down, this frame's readback is never consumed and is overwritten two
        // calls later.
        GLES20.glBindBuffer( GLES30.GL_PIXEL_PACK_BUFFER, vPboIds[writeIndex] );
        if (needsRedAnalysis || needsGreenAnalysis || needsBlueAnalysis) {
            ExecutorService service = CameraActivity.readbackExecutor;
            if (service != null && !service.isShutdown()) {
                Executor executor = CameraActivity.readbackExecutor;
                // The range covers the whole 82,944-byte buffer.
                ByteBuffer pixels = (ByteBuffer) GLES30.glMapBufferRange( GLES30.GL_PIXEL_PACK_BUFFER, 0, (s.getHeight() * s.getWidth()) * 4, GLES30.GL_MAP_READ_BIT );
                // If mapping fails, copy stays null and the task is still submitted with null
                // pixels.
                ByteBuffer copy = null;
                // The mapped memory is only valid until unmap, so it is copied into a new direct
                // buffer in the same byte order. The position is rewound to 0 so the task reads
                // from the start.
                if (pixels != null) {
                    copy = ByteBuffer.allocateDirect( (s.getHeight() * s.getWidth()) * 4 ).order( pixels.order() );
                    copy.put( pixels );
                    copy.position( 0 );
                    GLES30.glUnmapBuffer( GLES30.GL_PIXEL_PACK_BUFFER );
                }
                // The three analysis flags are passed by value, so later changes to them do not
                // affect a task that is already queued.
                executor.execute( new PixelReadTask( copy, outputListener, surfaceListener, resultListener, needsRedAnalysis, needsGreenAnalysis, needsBlueAnalysis ) );
            }
        }
        GLES20.glBindBuffer( GLES30.GL_PIXEL_PACK_BUFFER, 0 );
        GLES20.glDisableVertexAttribArray( passPositionLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glDisableVertexAttribArray( passTexCoordLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
        // Flipped only after the map and copy, so the next call fills the buffer just read and
        // maps the one filled in this call.
        readIndex  = (readIndex + 1) % 2;
        writeIndex = (writeIndex + 1) % 2;
    }

    /**
     * Blits textureIds[2], the renderRecPreview result, into whichever framebuffer is bound, with
     * a frame-sized viewport and a rotation-dependent coordinate buffer.
     */
    public final void renderPreviewRotated( int rotation, int frameWidth, int frameHeight ) {
        GLES20.glViewport( 0, 0, frameWidth, frameHeight );
        checkGlError( "renderRecPreview: glViewport)" );
        GLES20.glClearColor( 0f, clearGreen, 0f, 1f );
        checkGlError( "drawToVideo: GLES30.glClearColor" );
        GLES20.glUseProgram( blitProgram );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( blitPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToPreview: glVertexAttribPointer 1" );
        int positionAttrib = blitPositionLoc;
        GLES20.glEnableVertexAttribArray( positionAttrib );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 1" );
        // This mapping differs from drawFrame's: 0 to texCoordsDefault, −10 to Rot0, 1 or 90 to
        // Rot260, 2 or 180 to Rot170, 3 or 270 to Rot80, −9 or 80 to Rot270, −8 or 170 to Rot180,
        // −7 or 260 to Rot90. Other codes set no pointer.
        switch (rotation) {
            case 0:
                texCoordsDefault.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
                break;
            case -10:
                texCoordsRot0.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot0 );
                break;
            case 1:
            case 90:
                texCoordsRot260.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot260 );
                break;
            case 2:
            case 180:
                texCoordsRot170.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot170 );
                break;
            case 3:
            case 270:
                texCoordsRot80.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot80 );
                break;
            case -9:
            case 80:
                texCoordsRot270.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot270 );
                break;
            case -8:
            case 170:
                texCoordsRot180.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot180 );
                break;
            case -7:
            case 260:
                texCoordsRot90.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot90 );
                break;
            default:
                break;
        }
        checkGlError( "drawToPreview: glVertexAttribPointer 2" );
        int texCoordAttrib = blitTexCoordLoc;
        GLES20.glEnableVertexAttribArray( texCoordAttrib );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 2" );
        GLES20.glUniformMatrix4fv( blitTexMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( blitMvpLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 2" );
        GLES20.glActiveTexture( GLES20.GL_TEXTURE2 );
        checkGlError( "drawToPreview: glActiveTexture" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[2] );
        checkGlError( "drawToPreview: glBindTexture" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( blitProgram, "sTexture" ), 2 );
        checkGlError( "drawToPreview: glUniform1i 2" );
        GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT );
        checkGlError( "drawToVideo: GLES30.glClear1" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToPreview: glDrawArrays" );
        GLES20.glDisableVertexAttribArray( positionAttrib );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 1" );
        GLES20.glDisableVertexAttribArray( texCoordAttrib );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 2" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
    }

    /**
     * Applies the preview program to the latest frame result into textureIds[2] through
     * framebuffer 1, then blits textureIds[2] to the default framebuffer using the same rotation
     * mapping as renderPreviewRotated. Neither draw is preceded by a glClear.
     */
    public final void renderRecPreview( int frameWidth, int frameHeight, int rotation, int viewWidth, int viewHeight ) {
        // The same LUT upload as in drawFrame, gated by the same settings. Whichever of the two
        // methods runs first after lutPointsDirty is set does the upload and clears the flag.
        if (CameraActivity.lutPointsDirty && (CameraActivity.lutActive
                || CameraActivity.optionForModeZero == 1
                || CameraActivity.optionForModeZero == 2
                || CameraActivity.optionForModeZero == 3
                || CameraActivity.optionForModeZero == 4
                || CameraActivity.optionForModeZero == 5)) {
            if (CameraActivity.lutScalarFields) {
                CameraActivity.lutPointsBuffer.position( 0 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[3] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[3]" );
                CameraActivity.lutPointsBuffer.position( CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[4] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[4]" );
                CameraActivity.lutPointsBuffer.position( CameraActivity.lutPointCount + CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[5] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 36, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[5]" );
                CameraActivity.lutPointsBuffer.position( (CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 9 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[6] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 8, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[6]" );
                CameraActivity.lutPointsBuffer.position( (CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 11 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[7] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[7]" );
                CameraActivity.lutPointsBuffer.position( ((CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 11) + CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[8] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 36, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[8]" );
                CameraActivity.linearPointsBuffer.position( 0 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[10] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[10]" );
                CameraActivity.linearPointsBuffer.position( CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[11] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[11]" );
                CameraActivity.linearPointsBuffer.position( CameraActivity.lutPointCount + CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[12] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 36, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[12]" );
                CameraActivity.linearPointsBuffer.position( (CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 9 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[13] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 8, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[13]" );
                CameraActivity.linearPointsBuffer.position( (CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 11 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[14] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.lutPointCount * 4, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[14]" );
                CameraActivity.linearPointsBuffer.position( ((CameraActivity.lutPointCount + CameraActivity.lutPointCount) + 11) + CameraActivity.lutPointCount );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[15] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 36, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[15]" );
            } else {
                CameraActivity.lutPointsBuffer.position( 0 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[3] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.legacyLutPointCount * 4, CameraActivity.lutPointsBuffer );
                checkGlError( "==================== LUT_POINTS_UPDATED: fPboId[3]" );
                CameraActivity.linearPointsBuffer.position( 0 );
                GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[10] );
                GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.legacyLutPointCount * 4, CameraActivity.linearPointsBuffer );
                checkGlError( "==================== LINEAR_POINTS_UPDATED: fPboId[10]" );
            }
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, 0 );
            CameraActivity.lutPointsDirty = false;
        }
        GLES20.glViewport( 0, 0, viewWidth, viewHeight );
        checkGlError( "renderRecPreview: glViewport)" );
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[1] );
        checkGlError( "renderRecPreview: glBindFramebuffer)" );
        // Uses its own size cache for textureIds[2]. When the size already matches, textureIds[2]
        // is neither reallocated nor reattached.
        if (cachedRecWidth != frameWidth || cachedRecHeight != frameHeight) {
            // textureIds[2] is both given storage and attached only when its own size cache
            // changes. Otherwise framebuffer 1 keeps the attachment made earlier.
            GLES20.glActiveTexture( GLES20.GL_TEXTURE2 );
            checkGlError( "drawToVideo: glUseProgram(rProgramsdfsd)" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[2] );
            checkGlError( "drawToVideo: glUseProgram(rProgramsdfsdf)" );
            GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );
            checkGlError( "drawToVideo: glUseProgram(rProgram)sdfsdfs" );
            GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[2], 0 );
            checkGlError( "drawToVideo: glUseProgram(rProgram)sdfsdf" );
            cachedRecWidth = frameWidth;
            cachedRecHeight = frameHeight;
        }
        // Picks the program from the current settings, so changing LUT or overlay settings takes
        // effect on the next call without rebuilding anything.
        selectPreviewProgram();
        GLES20.glUseProgram( previewProgram );
        checkGlError( "drawToVideo: glUseProgram(rProgram)" );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( previewPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( previewPositionLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        texCoordsDefault.position( 0 );
        GLES20.glVertexAttribPointer( previewTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( previewTexCoordLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        // Same source choice as drawFrame's preview pass, so this reads textureIds[4] only if a
        // second pass has filled it.
        GLES20.glActiveTexture( CameraActivity.twoPassEnabled ? GLES20.GL_TEXTURE4 : GLES20.GL_TEXTURE1 );
        checkGlError( "drawToVideo: glActiveTexture" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, CameraActivity.twoPassEnabled ? textureIds[4] : textureIds[1] );
        checkGlError( "drawToVideo: glBindTexture" );
        GLES20.glUniformMatrix4fv( previewTexMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToVideo: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( previewMvpLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToVideo: glUniformMatrix4fv 2" );
        GLES20.glUniform2f( GLES20.glGetUniformLocation( previewProgram, "uTextureSize" ), (float) frameWidth, (float) frameHeight );
        checkGlError( "drawToPreview: glUniform2f" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( previewProgram, "sTexture" ), CameraActivity.twoPassEnabled ? 4 : 1 );
        checkGlError( "drawToPreview: glUniform1i 2" );
        if (CameraActivity.lutActive
                || CameraActivity.optionForModeZero == 1
                || CameraActivity.optionForModeZero == 2
                || CameraActivity.optionForModeZero == 3
                || CameraActivity.optionForModeZero == 4
                || CameraActivity.optionForModeZero == 5) {
            GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[0], lutBlockBindings[0] );
            GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[6], lutBlockBindings[6] );
            if (CameraActivity.lutScalarFields) {
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[1], lutBlockBindings[1] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[2], lutBlockBindings[2] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[3], lutBlockBindings[3] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[4], lutBlockBindings[4] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[5], lutBlockBindings[5] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[7], lutBlockBindings[7] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[8], lutBlockBindings[8] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[9], lutBlockBindings[9] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[10], lutBlockBindings[10] );
                GLES30.glUniformBlockBinding( previewProgram, lutBlockIndices[11], lutBlockBindings[11] );
            }
        }
        if (CameraActivity.optionForModeZero == 1) {
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mBottomLimit" ), CameraActivity.limitBottom + 0f );
            checkGlError( "drawToPreview: glUniform1i bottom" );
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mTopLimit" ), CameraActivity.limitTop * CameraActivity.limitScale + 0f );
            checkGlError( "drawToPreview: glUniform1i top" );
        } else if (CameraActivity.optionForModeZero == 2) {
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mBottom" ), CameraActivity.limitBottom + 0f );
            checkGlError( "drawToPreview: glUniform1i bottom" );
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mTop" ), CameraActivity.limitTop * CameraActivity.limitScale + 0f );
            checkGlError( "drawToPreview: glUniform1i top" );
        }
        if (CameraActivity.strengthEnabled) {
            GLES20.glUniform1f( GLES20.glGetUniformLocation( previewProgram, "mStrength" ), CameraActivity.strength );
            checkGlError( "drawToPreview: glUniform1i bottom" );
        }
        // The viewport is set to the frame size just before drawing, so the quad fills all of
        // textureIds[2].
        GLES20.glViewport( 0, 0, frameWidth, frameHeight );
        checkGlError( "renderRecPreview: glViewport)" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToVideo: glDrawElements" );
        GLES20.glDisableVertexAttribArray( previewPositionLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glDisableVertexAttribArray( previewTexCoordLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
        // Framebuffer 0 is the default framebuffer; the rest of the method draws there.
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, 0 );
        checkGlError( "drawToPreview: glBindTexture 456" );
        GLES20.glUseProgram( blitProgram );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( blitPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToPreview: glVertexAttribPointer 1" );
        int positionAttrib = blitPositionLoc;
        GLES20.glEnableVertexAttribArray( positionAttrib );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 1" );
        // Any rotation code outside the listed cases sets no coordinate pointer here.
        switch (rotation) {
            case 0:
                texCoordsDefault.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
                break;
            case -10:
                texCoordsRot0.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot0 );
                break;
            case 1:
            case 90:
                texCoordsRot260.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot260 );
                break;
            case 2:
            case 180:
                texCoordsRot170.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot170 );
                break;
            case 3:
            case 270:
                texCoordsRot80.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot80 );
                break;
            case -9:
            case 80:
                texCoordsRot270.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot270 );
                break;
            case -8:
            case 170:
                texCoordsRot180.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot180 );
                break;
            case -7:
            case 260:
                texCoordsRot90.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot90 );
                break;
            default:
                break;
        }
        checkGlError( "drawToPreview: glVertexAttribPointer 2" );
        int texCoordAttrib = blitTexCoordLoc;
        GLES20.glEnableVertexAttribArray( texCoordAttrib );
        checkGlError( "drawToPreview: glEnableVertexAttribArray 2" );
        GLES20.glUniformMatrix4fv( blitTexMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( blitMvpLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 2" );
        GLES20.glActiveTexture( GLES20.GL_TEXTURE2 );
        checkGlError( "drawToPreview: glActiveTexture" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[2] );
        checkGlError( "drawToPreview: glBindTexture" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( blitProgram, "sTexture" ), 2 );
        checkGlError( "drawToPreview: glUniform1i 2" );
        GLES20.glViewport( 0, 0, frameWidth, frameHeight );
        checkGlError( "renderRecPreview: glViewport)" );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToPreview: glDrawArrays" );
        GLES20.glDisableVertexAttribArray( positionAttrib );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 1" );
        GLES20.glDisableVertexAttribArray( texCoordAttrib );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 2" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
    }

    /**
     * Frame path whose stages depend on ioc. With ioc set, it uploads dirty uniform data, uses the
     * effect program, may run the second pass, and sizes and offsets the final blit for desqueeze,
     * scale and crop. With ioc clear, it uses passthroughProgram and blits at the plain frame size
     * from the origin.
     */
    public final void drawFrameTimed( long timer, int frameWidth, int frameHeight, int rotation, boolean ioc ) {
        GLES20.glViewport( 0, 0, frameWidth, frameHeight );
        // Each upload also needs ioc, so dirty flags stay set through calls with ioc clear and are
        // honoured on the next call with it set.
        if (ioc && CameraActivity.logBufferDirty) {
            CameraActivity.logPointsBuffer.position( 0 );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[0] );
            GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, CameraActivity.logPointCount * 16, CameraActivity.logPointsBuffer );
            CameraActivity.logBufferDirty = false;
        }
        if (ioc && CameraActivity.extrasEnabled && CameraActivity.extrasDirty) {
            CameraActivity.extrasFloatBuffer.position( 0 );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[1] );
            GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 80, CameraActivity.extrasFloatBuffer );
            CameraActivity.extrasIntBuffer.position( 0 );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[2] );
            GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 80, CameraActivity.extrasIntBuffer );
            CameraActivity.extrasDirty = false;
        }
        if (ioc && (CameraActivity.floatNrEnabled || CameraActivity.twoPassEnabled) && CameraActivity.nrBufferDirty) {
            CameraActivity.nrBuffer.position( 0 );
            GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, gpuIds[9] );
            GLES20.glBufferSubData( GLES30.GL_UNIFORM_BUFFER, 0, 16, CameraActivity.nrBuffer );
            CameraActivity.nrBufferDirty = false;
        }
        GLES20.glBindBuffer( GLES30.GL_UNIFORM_BUFFER, 0 );
        // The first pass always renders into textureIds[1] through framebuffer 0.
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[0] );
        // This method never sets textureResized back to true; it records reallocation in
        // textureResizePending instead.
        textureResized = false;
        // Example: a first call at 1280 × 720 finds the 0-initialised cache and allocates
        // textureIds[1] at that size.
        if (cachedPreviewWidth != frameWidth || cachedPreviewHeight != frameHeight) {
            GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[1], 0 );
            checkGlError( "drawToVideo: glUseProgram(rProsdfsdfgram)" );
            GLES20.glActiveTexture( GLES20.GL_TEXTURE1 );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[1] );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram32123)" );
            GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            cachedPreviewWidth = frameWidth;
            cachedPreviewHeight = frameHeight;
            textureResizePending = true;
        }
        // With ioc clear, selectProgram picks passthroughProgram whatever the CameraActivity flags
        // say.
        selectProgram( ioc );
        GLES20.glUseProgram( currentProgram );
        checkGlError( "drawToVideo: glUseProgram(rProgram)" );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( positionLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        // The coordinate buffer is fixed here, unlike drawFrame, and the texture matrix is
        // texMatrix rather than the identity copy.
        texCoordsRot0.position( 0 );
        GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot0 );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        GLES20.glEnableVertexAttribArray( texCoordLoc );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        GLES20.glActiveTexture( GLES20.GL_TEXTURE0 );
        checkGlError( "drawToVideo: glActiveTexture" );
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureIds[0] );
        checkGlError( "drawToVideo: glBindTexture" );
        GLES20.glUniformMatrix4fv( texMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToVideo: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( mvpMatrixLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToVideo: glUniformMatrix4fv 2" );
        // Texel offsets are based on the size passed to setSourceSize, not on frameWidth and
        // frameHeight.
        GLES20.glUniform2f( GLES20.glGetUniformLocation( currentProgram, "uTextureSize" ), (float) sourceSize.getWidth(), (float) sourceSize.getHeight() );
        checkGlError( "uTextureSize: glUniform2f" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( currentProgram, "sTexture" ), 0 );
        checkGlError( "sTexture: glUniform1i" );
        // Rebinding happens only with ioc set, which matches selectProgram having picked a program
        // with these blocks.
        if (ioc && CameraActivity.logBlockEnabled) {
            GLES30.glUniformBlockBinding( currentProgram, uniformBlockIndex2, 2 );
        }
        if (ioc && CameraActivity.extrasEnabled) {
            GLES30.glUniformBlockBinding( currentProgram, uniformBlockIndex3, 3 );
            GLES30.glUniformBlockBinding( currentProgram, uniformBlockIndex4, 4 );
        }
        if (ioc && CameraActivity.floatNrEnabled) {
            GLES30.glUniformBlockBinding( currentProgram, floatNrBlockIndex, 5 );
        }
        GLES20.glViewport( 0, 0, frameWidth, frameHeight );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToVideo: glDrawElements" );
        GLES20.glDisableVertexAttribArray( positionLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glDisableVertexAttribArray( texCoordLoc );
        checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0 );
        checkGlError( "drawToVideo: glBindTexture 0" );
        // The second pass renders into textureIds[4] through framebuffer 3, reading textureIds[1]
        // on unit 1 with the sharpening program.
        if (ioc && CameraActivity.twoPassEnabled) {
            GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, framebufferIds[3] );
            checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)1231" );
            // The texture is bound on unit 1 only for the glTexImage2D call; the pass below binds
            // textureIds[1] on that unit again before drawing.
            if (textureResizePending) {
                GLES20.glFramebufferTexture2D( GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[4], 0 );
                checkGlError( "drawToVideo: glUseProgram(rProsdfsdfgram)" );
                GLES20.glActiveTexture( GLES20.GL_TEXTURE1 );
                checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
                GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[4] );
                checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram32123)" );
                GLES20.glTexImage2D( GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, frameWidth, frameHeight, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null );
                checkGlError( "drawToVideo: glUsesdfsdfProgram(rProgram)123" );
            }
            passSecond();
            GLES20.glUseProgram( currentProgram );
            checkGlError( "drawToVideo: glUseProgram(getUsableProgram())" );
            vertexCoords.position( 0 );
            GLES20.glVertexAttribPointer( positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
            checkGlError( "drawToVideo: glVertexAttribPointer" );
            GLES20.glEnableVertexAttribArray( positionLoc );
            checkGlError( "drawToVideo: glEnableVertexAttribArray" );
            texCoordsDefault.position( 0 );
            GLES20.glVertexAttribPointer( texCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
            checkGlError( "drawToVideo: glVertexAttribPointer" );
            GLES20.glEnableVertexAttribArray( texCoordLoc );
            checkGlError( "drawToVideo: glEnableVertexAttribArray" );
            GLES20.glActiveTexture( GLES20.GL_TEXTURE1 );
            checkGlError( "drawToVideo: glActiveTexture" );
            GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, textureIds[1] );
            checkGlError( "drawToVideo: glBindTexture" );
            GLES20.glUniformMatrix4fv( texMatrixLoc, 1, false, texMatrix, 0 );
            checkGlError( "drawToVideo: glUniformMatrix4fv 1" );
            GLES20.glUniformMatrix4fv( mvpMatrixLoc, 1, false, mvpMatrix, 0 );
            checkGlError( "drawToVideo: glUniformMatrix4fv 2" );
            GLES20.glUniform2f( GLES20.glGetUniformLocation( currentProgram, "uTextureSize" ), (float) frameWidth, (float) frameHeight );
            checkGlError( "uTextureSize: glUniform2f: " + frameWidth + "; " + frameHeight );
            GLES20.glUniform1i( GLES20.glGetUniformLocation( currentProgram, "sTexture" ), 1 );
            checkGlError( "sTexture: glUniform1i 2" );
            GLES30.glUniformBlockBinding( currentProgram, floatNrBlockIndex, 5 );
            checkGlError( "glUniformBlockBinding(mProgram,floatNRBufLoc,floatNRBufIndex)" );
            GLES20.glViewport( 0, 0, frameWidth, frameHeight );
            GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
            checkGlError( "drawToPreview: glDrawArrays" );
            GLES20.glDisableVertexAttribArray( positionLoc );
            checkGlError( "drawToVideo: glDisableVertexAttribArray" );
            GLES20.glDisableVertexAttribArray( texCoordLoc );
            checkGlError( "drawToVideo: glDisableVertexAttribArray" );
        }
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
        // Everything after this draws into the default framebuffer.
        GLES20.glBindFramebuffer( GLES20.GL_FRAMEBUFFER, 0 );
        // Starts at the frame size; with ioc set, desqueeze and scale below may change it.
        Size s          = new Size( frameWidth, frameHeight );
        int xo;
        int yo;
        if (ioc) {
            // Stretches one axis by the desqueeze factor, rounding to a multiple of 4. For
            // example, a factor of 1.33 with orientation 1 turns a width of 1920 into round(638.4)
            // × 4 = 2552. Otherwise a height of 1080 becomes round(203.0) × 4 = 812.
            if (CameraActivity.desqueezeFactor > 1.0f) {
                if (CameraActivity.aspectOrientation.equals(1)) {
                    s = new Size( Math.round((CameraActivity.desqueezeFactor.floatValue() * frameWidth) / 4f) * 4, frameHeight );
                } else {
                    s = new Size( frameWidth, Math.round(((1.0f / CameraActivity.desqueezeFactor.floatValue()) * frameHeight) / 4f) * 4 );
                }
            }
            // scaleFactor.equals(1.0f) is an exact comparison, so any other value, however close
            // to 1, rescales.
            if (!CameraActivity.scaleFactor.equals(1.0f)) {
                s = scaleSizeAligned( s, CameraActivity.scaleFactor );
            }
            // The offsets come from setSourceSize and centre the preset crop, by shifting the
            // viewport's origin by half the trimmed amount.
            if (hasFixedAspect) {
                xo  = cropOffsetX;
                yo  = cropOffsetY;
            } else {
                xo = 0;
                yo = 0;
            }
        } else {
            xo = 0;
            yo = 0;
        }
        GLES20.glUseProgram( blitProgram );
        checkGlError( "drawToPreview: glUseProgram" );
        vertexCoords.position( 0 );
        GLES20.glVertexAttribPointer( blitPositionLoc, 2, GLES20.GL_FLOAT, false, 8, vertexCoords );
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        int positionAttrib = blitPositionLoc;
        GLES20.glEnableVertexAttribArray( positionAttrib );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        // Only codes 0 (straight) and 2 or 180 (half turn) set coordinates here; any other code
        // keeps the attribute's previous pointer.
        switch (rotation) {
            case 0:
                texCoordsDefault.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsDefault );
                break;
            case 2:
            case 180:
                texCoordsRot170.position( 0 );
                GLES20.glVertexAttribPointer( blitTexCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordsRot170 );
                break;
            default:
                break;
        }
        checkGlError( "drawToVideo: glVertexAttribPointer" );
        int texCoordAttrib = blitTexCoordLoc;
        GLES20.glEnableVertexAttribArray( texCoordAttrib );
        checkGlError( "drawToVideo: glEnableVertexAttribArray" );
        GLES20.glUniformMatrix4fv( blitTexMatrixLoc, 1, false, texMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 1" );
        GLES20.glUniformMatrix4fv( blitMvpLoc, 1, false, mvpMatrix, 0 );
        checkGlError( "drawToPreview: glUniformMatrix4fv 2" );
        // The source follows the same rule as the preview passes, except that both ioc and
        // twoPassEnabled must be set to read textureIds[4].
        GLES20.glActiveTexture( ioc && CameraActivity.twoPassEnabled ? GLES20.GL_TEXTURE4 : GLES20.GL_TEXTURE1 );
        checkGlError( "drawToPreview: glActiveTexture" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, ioc && CameraActivity.twoPassEnabled ? textureIds[4] : textureIds[1] );
        checkGlError( "drawToPreview: glBindTexture 454545" );
        GLES20.glUniform1i( GLES20.glGetUniformLocation( blitProgram, "sTexture" ), ioc && CameraActivity.twoPassEnabled ? 4 : 1 );
        checkGlError( "drawToPreview: glUniform1i 2" );
        // The viewport, not the texture, sets the output size. A zero or negative origin places
        // the s-sized image so that the trimmed margins fall outside the drawable.
        GLES20.glViewport( xo, yo, s.getWidth(), s.getHeight() );
        GLES20.glDrawElements( GLES20.GL_TRIANGLE_STRIP, 4, GLES20.GL_UNSIGNED_SHORT, drawIndices );
        checkGlError( "drawToVideo: glDrawElements" );
        GLES20.glDisableVertexAttribArray( positionAttrib );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 1" );
        GLES20.glDisableVertexAttribArray( texCoordAttrib );
        checkGlError( "drawToPreview: glDisableVertexAttribArray 2" );
        GLES20.glBindTexture( GLES20.GL_TEXTURE_2D, 0 );
        checkGlError( "drawToPreview: glBindTexture 0" );
    }

    // Picks the effect program for the preview pass from the LUT, focus peaking and overlay settings
    public final void selectPreviewProgram() {
        // Unrecognised modes fall through to the LUT-only, focus-only or plain variant. Example:
        // LUT on, strength on, mode 3 picks lutFocusSaturationProgram; LUT off, strength off, mode
        // 0 picks plainProgram.
        int program;
        // The LUT is checked first, then strength (focus peaking), then filter mode 1–5 for zebra,
        // false colour, saturation and the two skintone overlays. Any other mode falls back to the
        // LUT-only, focus-only or plain program.
        if (CameraActivity.lutActive) {
            if (CameraActivity.strengthEnabled && CameraActivity.optionForModeZero == 1) {
                program = lutFocusZebraProgram;
            } else if (CameraActivity.strengthEnabled && CameraActivity.optionForModeZero == 2) {
                program = lutFocusFalseColorProgram;
            } else if (CameraActivity.strengthEnabled && CameraActivity.optionForModeZero == 3) {
                program = lutFocusSaturationProgram;
            } else if (CameraActivity.strengthEnabled && CameraActivity.optionForModeZero == 4) {
                program = lutFocusSkintoneProgram;
            } else if (CameraActivity.strengthEnabled && CameraActivity.optionForModeZero == 5) {
                program = lutFocusSkintoneAltProgram;
            } else if (CameraActivity.strengthEnabled) {
                program = lutFocusProgram;
            } else {
                int mode = CameraActivity.optionForModeZero;
                if (mode == 1) {
                    program = lutZebraProgram;
                } else if (mode == 2) {
                    program = lutFalseColorProgram;
                } else if (mode == 3) {
                    program = lutSaturationProgram;
                } else if (mode == 4) {
                    program = lutSkintoneProgram;
                } else if (mode == 5) {
                    program = lutSkintoneAltProgram;
                } else {
                    program = lutOnlyProgram;
                }
            }
        } else if (CameraActivity.strengthEnabled) {
            int mode = CameraActivity.optionForModeZero;
            if (mode == 1) {
                program = focusZebraProgram;
            } else if (mode == 2) {
                program = focusFalseColorProgram;
            } else if (mode == 3) {
                program = focusSaturationProgram;
            } else if (mode == 4) {
                program = focusSkintoneProgram;
            } else if (mode == 5) {
                program = focusSkintoneAltProgram;
            } else {
                program = focusProgram;
            }
        } else {
            int mode = CameraActivity.optionForModeZero;
            if (mode == 1) {
                program = zebraProgram;
            } else if (mode == 2) {
                program = falseColorProgram;
            } else if (mode == 3) {
                program = saturationProgram;
            } else if (mode == 4) {
                program = skintoneProgram;
            } else if (mode == 5) {
                program = skintoneAltProgram;
            } else {
                program = plainProgram;
            }
        }
        // The locations are read from the chosen program's table row. The row must exist, so
        // previewProgram must be one of the programs the constructor built.
        previewProgram = program;
        ValueHistory table = this.programTable;
        previewMvpLoc = (Integer) table.mvpLocs.get( table.indexOf( program ) );
        previewTexMatrixLoc = (Integer) table.texMatrixLocs.get( table.indexOf( previewProgram ) );
        previewPositionLoc = (Integer) table.positionLocs.get( table.indexOf( previewProgram ) );
        previewTexCoordLoc = (Integer) table.texCoordLocs.get( table.indexOf( previewProgram ) );
        lutBlockIndices = (Integer[]) table.lutBlockIndices.get( table.indexOf( previewProgram ) );
    }

    // Picks the external-texture program matching the enabled noise reduction, log and extras blocks
    public final void selectProgram( boolean effects ) {
        // Noise reduction is checked first, then log, then extras. Example: floatNrEnabled and
        // logBlockEnabled on with extras off picks denoiseLogProgram, which declares nrBlock and
        // logBlock but no extras blocks.
        int program;
        // drawFrameTimed passes false when ioc is clear, giving passthroughProgram and its row's
        // locations.
        if (!effects) {
            program = passthroughProgram;
        } else if (CameraActivity.floatNrEnabled) {
            if (CameraActivity.extrasEnabled && CameraActivity.logBlockEnabled) {
                program = allEffectsProgram;
            } else if (CameraActivity.logBlockEnabled) {
                program = denoiseLogProgram;
            } else if (CameraActivity.extrasEnabled) {
                program = denoiseExtrasProgram;
            } else {
                program = denoiseProgram;
            }
        } else if (CameraActivity.logBlockEnabled) {
            if (CameraActivity.extrasEnabled) {
                program = logExtrasProgram;
            } else {
                program = logProgram;
            }
        } else if (CameraActivity.extrasEnabled) {
            program = extrasProgram;
        } else {
            program = passthroughProgram;
        }
        // The block indices copied below are the ones the draw methods rebind when the matching
        // CameraActivity flags are set.
        currentProgram = program;
        ValueHistory table = this.programTable;
        mvpMatrixLoc = (Integer) table.mvpLocs.get( table.indexOf( program ) );
        texMatrixLoc = (Integer) table.texMatrixLocs.get( table.indexOf( currentProgram ) );
        positionLoc = (Integer) table.positionLocs.get( table.indexOf( currentProgram ) );
        texCoordLoc = (Integer) table.texCoordLocs.get( table.indexOf( currentProgram ) );
        uniformBlockIndex2 = (Integer) table.logBlockIndices.get( table.indexOf( currentProgram ) );
        uniformBlockIndex3 = (Integer) table.floatBlockIndices.get( table.indexOf( currentProgram ) );
        uniformBlockIndex4 = (Integer) table.intBlockIndices.get( table.indexOf( currentProgram ) );
        floatNrBlockIndex = (Integer) table.nrBlockIndices.get( table.indexOf( currentProgram ) );
    }

    /**
     * Switches currentProgram to lutProgram and reloads only the locations the second pass uses.
     * uniformBlockIndex2, 3 and 4 keep the previous program's values until the next selectProgram.
     */
    public final void passSecond() {
        int program = currentProgram = lutProgram;
        ValueHistory table = this.programTable;
        mvpMatrixLoc = (Integer) table.mvpLocs.get( table.indexOf( program ) );
        texMatrixLoc = (Integer) table.texMatrixLocs.get( table.indexOf( currentProgram ) );
        positionLoc = (Integer) table.positionLocs.get( table.indexOf( currentProgram ) );
        texCoordLoc = (Integer) table.texCoordLocs.get( table.indexOf( currentProgram ) );
        // The sharpening program's row holds its nrBlock index, which the second pass binds to
        // point 5.
        floatNrBlockIndex = (Integer) table.nrBlockIndices.get( table.indexOf( currentProgram ) );
    }

    /**
     * Stores the source size and derives the crop state from CameraActivity.aspectPreset. Any key
     * outside the listed ones leaves hasFixedAspect false and the targets equal to the source
     * size. drawFrameTimed reads the offsets computed here, so this must run again after the
     * preset, desqueeze or scale settings change.
     */
    public final void setSourceSize( Size sourceSize ) {
        this.sourceSize = sourceSize;
        // Cleared first, so a previous preset's crop does not survive a call with an unlisted key.
        hasFixedAspect = false;
        targetWidth  = this.sourceSize.getWidth();
        targetHeight = this.sourceSize.getHeight();
        Integer preset = CameraActivity.aspectPreset;
        // Each listed key sets a width and height pair whose ratio is the target. For example, key
        // 235 gives 235/100 = 2.35.
        if (preset == 100) {
            hasFixedAspect = true;
            targetWidth  = 100;
            targetHeight = 100;
        } else if (preset == 125) {
            hasFixedAspect = true;
            targetWidth  = 500;
            targetHeight = 400;
        } else if (preset == 133) {
            hasFixedAspect = true;
            targetWidth  = 400;
            targetHeight = 300;
        } else if (preset == 150) {
            hasFixedAspect = true;
            targetWidth  = 300;
            targetHeight = 200;
        } else if (preset == 156) {
            hasFixedAspect = true;
            targetWidth  = 140;
            targetHeight = 90;
        } else if (preset == 160) {
            hasFixedAspect = true;
            targetWidth  = 160;
            targetHeight = 100;
        } else if (preset == 178) {
            hasFixedAspect = true;
            targetWidth  = 160;
            targetHeight = 90;
        } else if (preset == 200) {
            hasFixedAspect = true;
            targetWidth  = 180;
            targetHeight = 90;
        } else if (preset == 211) {
            hasFixedAspect = true;
            targetWidth  = 190;
            targetHeight = 90;
        } else if (preset == 220) {
            hasFixedAspect = true;
            targetWidth  = 220;
            targetHeight = 100;
        } else if (preset == 233) {
            hasFixedAspect = true;
            targetWidth  = 210;
            targetHeight = 90;
        } else if (preset == 235) {
            hasFixedAspect = true;
            targetWidth  = 235;
            targetHeight = 100;
        } else if (preset == 239) {
            hasFixedAspect = true;
            targetWidth  = 239;
            targetHeight = 100;
        } else if (preset == 260) {
            hasFixedAspect = true;
            targetWidth  = 260;
            targetHeight = 100;
        } else if (preset == 276) {
            hasFixedAspect = true;
            targetWidth  = 276;
            targetHeight = 100;
        }
        if (hasFixedAspect) {
            Size s = this.sourceSize;
            // Applies the same desqueeze and scale as drawFrameTimed, so the crop is computed on
            // the size that is actually blitted.
            if (CameraActivity.desqueezeFactor > 1.0f) {
                if (CameraActivity.aspectOrientation.equals(1)) {
                    s = new Size( Math.round((CameraActivity.desqueezeFactor.floatValue() * this.sourceSize.getWidth()) / 4f) * 4, this.sourceSize.getHeight() );
                } else {
                    s = new Size( this.sourceSize.getWidth(), Math.round(((1.0f / CameraActivity.desqueezeFactor.floatValue()) * this.sourceSize.getHeight()) / 4f) * 4 );
                }
            }
            if (!CameraActivity.scaleFactor.equals(1.0f)) {
                s = scaleSizeAligned( s, CameraActivity.scaleFactor );
            }
            // Shrink one side so the visible area matches the preset ratio, keeping sizes multiples of 4
            int width = s.getWidth();
            int height = s.getHeight();
            // Example: s = 1920 × 1080 with 235/100. 1920/1080 ≈ 1.78 is not above 2.35, so the
            // height shrinks to ceil(round(817.02)/4) × 4 = 820 and the width stays 1920.
            float presetRatio = (float) targetWidth.intValue() / targetHeight.intValue();
            // The landscape branch trims whichever side exceeds the preset ratio. The portrait
            // branch compares height/width with the same ratio and swaps the roles of targetWidth
            // and targetHeight.
            if (width >= height) {
                if ((float) width / (float) height > presetRatio) {
                    // Too wide for the ratio: the width becomes height × ratio, rounded, then
                    // rounded up to a multiple of 4.
                    width = (int) Math.ceil( Math.round( (float) height * targetWidth.intValue() / targetHeight.intValue() ) / 4f ) * 4;
                } else {
                    height = (int) Math.ceil( Math.round( (float) width * targetHeight.intValue() / targetWidth.intValue() ) / 4f ) * 4;
                }
            } else if (!((float) height / (float) width > presetRatio)) {
                // Portrait and not taller than the ratio: the width becomes height × targetHeight
                // / targetWidth, aligned to 4.
                width = (int) Math.ceil( Math.round( (float) height * targetHeight.intValue() / targetWidth.intValue() ) / 4f ) * 4;
            } else {
                // Portrait and taller than the ratio: the height becomes width × targetWidth /
                // targetHeight, aligned to 4.
                height = (int) Math.ceil( Math.round( (float) width * targetWidth.intValue() / targetHeight.intValue() ) / 4f ) * 4;
            }
            // Half the trimmed amount, negated. In the 1920 × 1080 example cropOffsetX is 0 and
            // cropOffsetY is −(1080 − 820) / 2 = −130.
            cropOffsetX = -(s.getWidth() - width) / 2;
            cropOffsetY = -(s.getHeight() - height) / 2;
        }
    }
}
