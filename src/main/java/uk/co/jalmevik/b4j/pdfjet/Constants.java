/*
 * Collects the named values that B4X code passes to the PDFjet wrappers, grouped into nested
 * classes, each exported under a PDFjet-prefixed short name: alignment and border flags, line caps
 * and joins, code pages, colors, core fonts, text effects, embed flags, error-correct levels,
 * image types, path operations, page sizes, segments and text alignment. Every group except
 * Compliance also has a static ValueOf that finds one of its constants by exact field name through
 * reflection. That lets a name held as text be turned back into the int, boolean, font or float
 * array it names. CoreFont, Operation and PageSize hold the library's own values rather than
 * numbers of their own.
 */
package uk.co.jalmevik.b4j.pdfjet;

import anywheresoftware.b4a.BA;

import com.pdfjet.A3;
import com.pdfjet.A4;
import com.pdfjet.A5;
import com.pdfjet.B5;
import com.pdfjet.Executive;
import com.pdfjet.Legal;
import com.pdfjet.Letter;
import com.pdfjet.Tabloid;

@BA.ShortName("PDFjetConstants")
public final class Constants {

	/**
	 * Each of these sixteen fields is null and typed by the nested class of the same name. Java
	 * resolves Constants.Align.LEFT through the field but reads the static member from its type,
	 * so the null never raises NullPointerException, and a static ValueOf called through it
	 * behaves the same way.
	 */
	public static Align Align = null;
	public static Border Border = null;
	public static Cap Cap = null;
	public static CodePage CodePage = null;
	public static Color Color = null;
	public static Compliance Compliance = null;
	public static CoreFont CoreFont = null;
	public static Effect Effect = null;
	public static Embed Embed = null;
	public static ErrorCorrectLevel ErrorCorrectLevel = null;
	public static ImageType ImageType = null;
	public static Join Join = null;
	public static Operation Operation = null;
	public static PageSize PageSize = null;
	public static Segment Segment = null;
	public static TextAlign TextAlign = null;	
	
	/**
	 * Align values are bit patterns, not ordinals: CENTER is 2^20 (1048576), RIGHT is 2^21
	 * (2097152) and JUSTIFY is their sum 3145728. So JUSTIFY has both the CENTER and RIGHT bits
	 * set, and LEFT has neither.
	 */
	@BA.ShortName("PDFjetAlign")
	public static final class Align {
		public static final int LEFT = 0;
		public static final int CENTER = 1048576;
		public static final int JUSTIFY = 3145728;
		public static final int RIGHT = 2097152;
		
		/**
		 * Class.getField finds the public field whose name equals Value exactly, case included,
		 * and getInt(null) reads it, with null because the field is static. ValueOf("RIGHT")
		 * returns 2097152, "right" or an unknown name throws NoSuchFieldException, and a null
		 * Value throws NullPointerException. Every ValueOf below works this way, differing only in
		 * the class searched and the read method.
		 */
		public static int ValueOf(String Value)
				throws IllegalArgumentException, IllegalAccessException,
				NoSuchFieldException, SecurityException {
			return Align.class.getField(Value).getInt(null);
		}
	}
	
	/**
	 * Each border is its own single bit, from 2^16 to 2^19, below the Align bits, so borders can
	 * be OR-ed together without overlapping: TOP | LEFT = 65536 + 262144 = 327680.
	 */
	@BA.ShortName("PDFjetBorder")
	public static final class Border {
		public static final int TOP = 65536;
		public static final int BOTTOM = 131072;
		public static final int LEFT = 262144;
		public static final int RIGHT = 524288;
		
		public static int ValueOf(String Value)
				throws IllegalArgumentException, IllegalAccessException,
				NoSuchFieldException, SecurityException {
			// Only single names resolve, so a combination such as TOP | LEFT must be built by
			// OR-ing the results of two calls; the text "TOP|LEFT" throws NoSuchFieldException.
			return Border.class.getField(Value).getInt(null);
		}
	}
	
	/**
	 * Cap styles are plain ordinals 0, 1 and 2, the kind of int LineWrapper.SetCapsStyle forwards.
	 */
	@BA.ShortName("PDFjetCap")
	public static final class Cap {
	    public static final int BUTT = 0;
	    public static final int ROUND = 1;
	    public static final int PROJECTING_SQUARE = 2;
		
		public static int ValueOf(String Value)
			    throws IllegalArgumentException, IllegalAccessException,
			    NoSuchFieldException, SecurityException {
			return Cap.class.getField(Value).getInt(null);
        }
	}

	/**
	 * Each numbered page's value is its number minus 1250, e.g. CP1252 is 2 and CP1257 is 7; these
	 * ints are what FontWrapper.Initialize2 takes as CodePage.
	 */
	@BA.ShortName("PDFjetCodePage")
	public static final class CodePage {
		public static final int CP1250 = 0;
		public static final int CP1251 = 1;
		public static final int CP1252 = 2;
		public static final int CP1253 = 3;
		public static final int CP1254 = 4;
		public static final int CP1257 = 7;
		public final static int UNICODE = -1;
		
		public static int ValueOf(String Value)
			    throws IllegalArgumentException, IllegalAccessException,
			    NoSuchFieldException, SecurityException {
			return CodePage.class.getField(Value).getInt(null);
		}
	}
	
	/**
	 * Each color is a 24-bit 0xRRGGBB value with the top byte zero, e.g. coral 0xff7f50 is red
	 * 255, green 127, blue 80; these ints suit LineWrapper.SetColor.
	 */
	@BA.ShortName("PDFjetColor")
	public static final class Color {
	    public static final int aliceblue = 0xf0f8ff;
		public static final int antiquewhite = 0xfaebd7;
		/**
		 * aqua and cyan both hold 0x00ffff, fuchsia and magenta both hold 0xff00ff, and each gray
		 * spelling equals its grey twin. So two names can give one value, and a value cannot be
		 * mapped back to a single name.
		 */
		public static final int aqua = 0x00ffff;
		public static final int aquamarine = 0x7fffd4;
		public static final int azure = 0xf0ffff;
		public static final int beige = 0xf5f5dc;
		public static final int bisque = 0xffe4c4;
		public static final int black = 0x000000;
		public static final int blanchedalmond = 0xffebcd;
		public static final int blue = 0x0000ff;
		public static final int blueviolet = 0x8a2be2;
		public static final int brown = 0xa52a2a;
		public static final int burlywood = 0xdeb887;
		public static final int cadetblue = 0x5f9ea0;
		public static final int chartreuse = 0x7fff00;
		public static final int chocolate = 0xd2691e;
		public static final int coral = 0xff7f50;
		public static final int cornflowerblue = 0x6495ed;
		public static final int cornsilk = 0xfff8dc;
		public static final int crimson = 0xdc143c;
		public static final int cyan = 0x00ffff;
		public static final int darkblue = 0x00008b;
		public static final int darkcyan = 0x008b8b;
		public static final int darkgoldenrod = 0xb8860b;
		public static final int darkgray = 0xa9a9a9;
		public static final int darkgreen = 0x006400;
		public static final int darkgrey = 0xa9a9a9;
		public static final int darkkhaki = 0xbdb76b;
		public static final int darkmagenta = 0x8b008b;
		public static final int darkolivegreen = 0x556b2f;
		public static final int darkorange = 0xff8c00;
		public static final int darkorchid = 0x9932cc;
		public static final int darkred = 0x8b0000;
		public static final int darksalmon = 0xe9967a;
		public static final int darkseagreen = 0x8fbc8f;
		public static final int darkslateblue = 0x483d8b;
		public static final int darkslategray = 0x2f4f4f;
		public static final int darkslategrey = 0x2f4f4f;
		public static final int darkturquoise = 0x00ced1;
		public static final int darkviolet = 0x9400d3;
		public static final int deeppink = 0xff1493;
		public static final int deepskyblue = 0x00bfff;
		public static final int dimgray = 0x696969;
		public static final int dimgrey = 0x696969;
		public static final int dodgerblue = 0x1e90ff;
		public static final int firebrick = 0xb22222;
		public static final int floralwhite = 0xfffaf0;
		public static final int forestgreen = 0x228b22;
		public static final int fuchsia = 0xff00ff;
		public static final int gainsboro = 0xdcdcdc;
		public static final int ghostwhite = 0xf8f8ff;
		public static final int gold = 0xffd700;
		public static final int goldenrod = 0xdaa520;
		public static final int gray = 0x808080;
		public static final int green = 0x008000;
		public static final int greenyellow = 0xadff2f;
		public static final int grey = 0x808080;
		public static final int honeydew = 0xf0fff0;
		public static final int hotpink = 0xff69b4;
		public static final int indianred = 0xcd5c5c;
		public static final int indigo = 0x4b0082;
		public static final int ivory = 0xfffff0;
		public static final int khaki = 0xf0e68c;
		public static final int lavender = 0xe6e6fa;
		public static final int lavenderblush = 0xfff0f5;
		public static final int lawngreen = 0x7cfc00;
		public static final int lemonchiffon = 0xfffacd;
		public static final int lightblue = 0xadd8e6;
		public static final int lightcoral = 0xf08080;
		public static final int lightcyan = 0xe0ffff;
		public static final int lightgoldenrodyellow = 0xfafad2;
		public static final int lightgray = 0xd3d3d3;
		public static final int lightgreen = 0x90ee90;
		public static final int lightgrey = 0xd3d3d3;
		public static final int lightpink = 0xffb6c1;
		public static final int lightsalmon = 0xffa07a;
		public static final int lightseagreen = 0x20b2aa;
		public static final int lightskyblue = 0x87cefa;
		public static final int lightslategray = 0x778899;
		public static final int lightslategrey = 0x778899;
		public static final int lightsteelblue = 0xb0c4de;
		public static final int lightyellow = 0xffffe0;
		public static final int lime = 0x00ff00;
		public static final int limegreen = 0x32cd32;
		public static final int linen = 0xfaf0e6;
		public static final int magenta = 0xff00ff;
		public static final int maroon = 0x800000;
		public static final int mediumaquamarine = 0x66cdaa;
		public static final int mediumblue = 0x0000cd;
		public static final int mediumorchid = 0xba55d3;
		public static final int mediumpurple = 0x9370db;
		public static final int mediumseagreen = 0x3cb371;
		public static final int mediumslateblue = 0x7b68ee;
		public static final int mediumspringgreen = 0x00fa9a;
		public static final int mediumturquoise = 0x48d1cc;
		public static final int mediumvioletred = 0xc71585;
		public static final int midnightblue = 0x191970;
		public static final int mintcream = 0xf5fffa;
		public static final int mistyrose = 0xffe4e1;
		public static final int moccasin = 0xffe4b5;
		public static final int navajowhite = 0xffdead;
		public static final int navy = 0x000080;
		public static final int oldgloryblue = 0x3c3b6e;
		public static final int oldgloryred = 0xb22234;
		public static final int oldlace = 0xfdf5e6;
		public static final int olive = 0x808000;
		public static final int olivedrab = 0x6b8e23;
		public static final int orange = 0xffa500;
		public static final int orangered = 0xff4500;
		public static final int orchid = 0xda70d6;
		public static final int palegoldenrod = 0xeee8aa;
		public static final int palegreen = 0x98fb98;
		public static final int paleturquoise = 0xafeeee;
		public static final int palevioletred = 0xdb7093;
		public static final int papayawhip = 0xffefd5;
		public static final int peachpuff = 0xffdab9;
		public static final int peru = 0xcd853f;
		public static final int pink = 0xffc0cb;
		public static final int plum = 0xdda0dd;
		public static final int powderblue = 0xb0e0e6;
		public static final int purple = 0x800080;
		public static final int red = 0xff0000;
		public static final int rosybrown = 0xbc8f8f;
		public static final int royalblue = 0x4169e1;
		public static final int saddlebrown = 0x8b4513;
		public static final int salmon = 0xfa8072;
		public static final int sandybrown = 0xf4a460;
		public static final int seagreen = 0x2e8b57;
		public static final int seashell = 0xfff5ee;
		public static final int sienna = 0xa0522d;
		public static final int silver = 0xc0c0c0;
		public static final int skyblue = 0x87ceeb;
		public static final int slateblue = 0x6a5acd;
		public static final int slategray = 0x708090;
		public static final int slategrey = 0x708090;
		public static final int snow = 0xfffafa;
		public static final int springgreen = 0x00ff7f;
		public static final int steelblue = 0x4682b4;
		public static final int tan = 0xd2b48c;
		public static final int teal = 0x008080;
		public static final int thistle = 0xd8bfd8;
		public static final int tomato = 0xff6347;
		public static final int turquoise = 0x40e0d0;
		public static final int violet = 0xee82ee;
		public static final int wheat = 0xf5deb3;
		public static final int white = 0xffffff;
		public static final int whitesmoke = 0xf5f5f5;
		public static final int yellow = 0xffff00;
		public static final int yellowgreen = 0x9acd32;
		
		/**
		 * Field names here are all lower case, so ValueOf("red") returns 0xff0000 (16711680) while
		 * ValueOf("Red") throws NoSuchFieldException.
		 */
		public static int ValueOf(String Value)
			    throws IllegalArgumentException, IllegalAccessException,
			    NoSuchFieldException, SecurityException {
			return Color.class.getField(Value).getInt(null);
        }
	}

	/**
	 * Compliance holds one value and, unlike the other groups, has no ValueOf, so it can only be
	 * read as a field.
	 */
	@BA.ShortName("PDFjetCompliance")
	public static final class Compliance {
	    public static final int PDF_A_1B = 1;
	}
	
	/**
	 * Inside Constants the simple name CoreFont means this nested class, which is why the library
	 * type is written out as com.pdfjet.CoreFont. Each field holds the library value of the same
	 * name and can go straight to FontWrapper.Initialize.
	 */
	@BA.ShortName("PDFjetCoreFont")
	public static final class CoreFont {
		public static final com.pdfjet.CoreFont COURIER = com.pdfjet.CoreFont.COURIER;
		public static final com.pdfjet.CoreFont COURIER_BOLD = com.pdfjet.CoreFont.COURIER_BOLD;
		public static final com.pdfjet.CoreFont COURIER_BOLD_OBLIQUE = com.pdfjet.CoreFont.COURIER_BOLD_OBLIQUE;
		public static final com.pdfjet.CoreFont COURIER_OBLIQUE = com.pdfjet.CoreFont.COURIER_OBLIQUE;
		public static final com.pdfjet.CoreFont HELVETICA = com.pdfjet.CoreFont.HELVETICA;
		public static final com.pdfjet.CoreFont HELVETICA_BOLD = com.pdfjet.CoreFont.HELVETICA_BOLD;
		public static final com.pdfjet.CoreFont HELVETICA_BOLD_OBLIQUE = com.pdfjet.CoreFont.HELVETICA_BOLD_OBLIQUE;
		public static final com.pdfjet.CoreFont HELVETICA_OBLIQUE = com.pdfjet.CoreFont.HELVETICA_OBLIQUE;
		public static final com.pdfjet.CoreFont SYMBOL = com.pdfjet.CoreFont.SYMBOL;
		public static final com.pdfjet.CoreFont TIMES_BOLD = com.pdfjet.CoreFont.TIMES_BOLD;
		public static final com.pdfjet.CoreFont TIMES_BOLD_ITALIC = com.pdfjet.CoreFont.TIMES_BOLD_ITALIC;
		public static final com.pdfjet.CoreFont TIMES_ITALIC = com.pdfjet.CoreFont.TIMES_ITALIC;
		public static final com.pdfjet.CoreFont TIMES_ROMAN = com.pdfjet.CoreFont.TIMES_ROMAN;
		public static final com.pdfjet.CoreFont ZAPF_DINGBATS = com.pdfjet.CoreFont.ZAPF_DINGBATS;

		public static com.pdfjet.CoreFont ValueOf(String Value)
				throws IllegalArgumentException, IllegalAccessException,
				NoSuchFieldException, SecurityException {
			// Uses get instead of getInt because these fields hold objects; every field in this
			// class is a com.pdfjet.CoreFont, so the cast holds for any name that is found.
			return (com.pdfjet.CoreFont) CoreFont.class.getField(Value).get(null);
		}
	}

	@BA.ShortName("PDFjetEffect")
	public static final class Effect {
	    public static final int NORMAL = 0;
	    public static final int SUBSCRIPT = 1;
	    public static final int SUPERSCRIPT = 2;
		
		public static int ValueOf(String Value)
			    throws IllegalArgumentException, IllegalAccessException,
			    NoSuchFieldException, SecurityException {
			return Effect.class.getField(Value).getInt(null);
        }
	}

	/**
	 * Embed holds booleans, not ints, so its ValueOf reads with getBoolean; getInt on a boolean
	 * field would throw IllegalArgumentException.
	 */
	@BA.ShortName("PDFjetEmbed")
	public static final class Embed {
		public static final boolean NO = false;
		public static final boolean YES = true;

		public static boolean ValueOf(String Value)
				throws IllegalArgumentException, IllegalAccessException,
				NoSuchFieldException, SecurityException {
			return Embed.class.getField(Value).getBoolean(null);
		}
	}	
	
	/**
	 * Values follow the declared order M 0, L 1, H 2, Q 3, not the order of the letters, and
	 * ValueOf takes the single capital letter, e.g. "H" gives 2.
	 */
	@BA.ShortName("PDFjetErrorCorrectLevel")
	public static final class ErrorCorrectLevel {
	    public static final int M = 0;
	    public static final int L = 1;
	    public static final int H = 2;
	    public static final int Q = 3;
		
		public static int ValueOf(String Value)
			    throws IllegalArgumentException, IllegalAccessException,
			    NoSuchFieldException, SecurityException {
			return ErrorCorrectLevel.class.getField(Value).getInt(null);
        }
	}
	
	/**
	 * Codes for ImageWrapper.Initialize's ImageType argument; ValueOf("PNG") gives 1, while a
	 * lower-case "png" throws NoSuchFieldException.
	 */
	@BA.ShortName("PDFjetImageType")
	public static final class ImageType {
		public static final int JPG = 0;
		public static final int PNG = 1;
		public static final int BMP = 2;
		public static final int PDF = 3;
		
		public static int ValueOf(String Value)
				throws IllegalArgumentException, IllegalAccessException,
				NoSuchFieldException, SecurityException {
			return ImageType.class.getField(Value).getInt(null);
		}
	}

	/**
	 * Join styles are ordinals 0 to 2; ROUND is 1 here as in Cap, but the two groups are separate
	 * fields and separate lookups.
	 */
	@BA.ShortName("PDFjetJoin")
	public static final class Join {
	    public static final int MITER = 0;
	    public static final int ROUND = 1;
	    public static final int BEVEL = 2;
		
		public static int ValueOf(String Value)
			    throws IllegalArgumentException, IllegalAccessException,
			    NoSuchFieldException, SecurityException {
			return Join.class.getField(Value).getInt(null);
        }
	}
	
	/**
	 * The nested name Operation hides com.pdfjet.Operation inside Constants, so the library's char
	 * constants are reached by full name and copied into these char fields.
	 */
	@BA.ShortName("PDFjetOperation")
	public static final class Operation {
		public static final char STROKE = com.pdfjet.Operation.STROKE;
		public static final char FILL = com.pdfjet.Operation.FILL;
		public static final char CLOSE = com.pdfjet.Operation.CLOSE;
		
		public static int ValueOf(String Value)
			    throws IllegalArgumentException, IllegalAccessException,
			    NoSuchFieldException, SecurityException {
			// Field.getInt widens a char field to its numeric code, so this returns an int rather
			// than a char; a caller needing the character must cast the result back.
			return Operation.class.getField(Value).getInt(null);
        }
	}

	/**
	 * Each field shares the library's array rather than holding a copy, and final fixes only the
	 * reference. Writing an element through A4_PORTRAIT therefore changes A4.PORTRAIT for all code
	 * that uses it.
	 */
	@BA.ShortName("PDFjetPageSize")
	public static final class PageSize {
		public static final float[] A3_LANDSCAPE = A3.LANDSCAPE;
		public static final float[] A3_PORTRAIT = A3.PORTRAIT;
		public static final float[] A4_LANDSCAPE = A4.LANDSCAPE;
		public static final float[] A4_PORTRAIT = A4.PORTRAIT;
		public static final float[] A5_LANDSCAPE = A5.LANDSCAPE;
		public static final float[] A5_PORTRAIT = A5.PORTRAIT;
		public static final float[] B5_LANDSCAPE = B5.LANDSCAPE;
		public static final float[] B5_PORTRAIT = B5.PORTRAIT;
		/**
		 * From Executive on, the names keep mixed case, such as Executive_LANDSCAPE and
		 * Letter_PORTRAIT, and ValueOf must be given them exactly so.
		 */
		public static final float[] Executive_LANDSCAPE = Executive.LANDSCAPE;
		public static final float[] Executive_PORTRAIT = Executive.PORTRAIT;
		public static final float[] Legal_LANDSCAPE = Legal.LANDSCAPE;
		public static final float[]Legal_PORTRAIT = Legal.PORTRAIT;
		public static final float[] Letter_LANDSCAPE = Letter.LANDSCAPE;
		public static final float[] Letter_PORTRAIT = Letter.PORTRAIT;
		public static final float[] Tabloid_LANDSCAPE = Tabloid.LANDSCAPE;
		public static final float[] Tabloid_PORTRAIT = Tabloid.PORTRAIT;
		
		public static float[] ValueOf(String Value)
				throws IllegalArgumentException, IllegalAccessException,
				NoSuchFieldException, SecurityException {
			// get returns the shared array itself, cast to float[]; since every field here is a
			// float[], the cast holds for any name that is found.
			return (float[]) PageSize.class.getField(Value).get(null);
		}
	}

	@BA.ShortName("PDFjetSegment")
	public static final class Segment {
		public static final int CLOCKWISE_00_03 = 0;
		public static final int CLOCKWISE_03_06 = 1;
		public static final int CLOCKWISE_06_09 = 2;
		public static final int CLOCKWISE_09_12 = 3;
		
		public static int ValueOf(String Value)
			    throws IllegalArgumentException, IllegalAccessException,
			    NoSuchFieldException, SecurityException {
			return Segment.class.getField(Value).getInt(null);
        }
	}
	
	/**
	 * TextAlign uses small ordinals, unlike the bit values of Align: TextAlign.CENTER is 2 while
	 * Align.CENTER is 1048576, so one group's values cannot stand in for the other's.
	 */
	@BA.ShortName("PDFjetTextAlign")
	public static final class TextAlign {
		public static final int TOP = 0;
		public static final int BOTTOM = 1;
		public static final int CENTER = 2;
		
		public static int ValueOf(String Value)
				throws IllegalArgumentException, IllegalAccessException,
				NoSuchFieldException, SecurityException {
			return TextAlign.class.getField(Value).getInt(null);
		}
	}	
	
}
