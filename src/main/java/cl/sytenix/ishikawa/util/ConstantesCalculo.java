/*
 * Shared numeric and text constants for diagram layout and table sizing, plus the display names of
 * the four row fields. The private constructor keeps the class from being instantiated. Several
 * values are derived from the small CONSTANTE_ numbers.
 */
package cl.sytenix.ishikawa.util;

public final class ConstantesCalculo // NOPMD
{

	/**
	 * IshikawaConverter also uses CONSTANTE_2, CONSTANTE_3 and CONSTANTE_4 as node levels, marking
	 * second-level causes, third-level causes and actions.
	 */
	public static final int CONSTANTE_2 = 2;
	public static final int CONSTANTE_3 = 3;
	public static final int CONSTANTE_4 = 4;
	public static final int CONSTANTE_5 = 5;
	public static final int CONSTANTE_20 = 20;
	public static final float GROSOR_LINEAS = 4f;
	public static final int MARGEN_LABEL = 10;
	/**
	 * Character limit that StringLine2D applies before appending "..".
	 */
	public static final int MAX_LARGO_LABEL = 25;
	public static final int SEPARACION_RAMAS = 30;
	public static final int TAMANO_FONT_CABECERA = CONSTANTE_20;
	public static final double PORCENTAJE_CABECERA = 0.05;
	public static final double PORCENTAJE_TABLA = 0.30;
	public static final int TAMANO_CABECERA_BOTONES = 60;
	public static final int TAMANO_FILA_SCROLL = 23;
	public static final double ANCHO_CABECERA_TABLA = 0.23;
	public static final double ANCHO_CABECERA_CHECK = 0.08;
	public static final int ALTO_CABECERA_TABLA = CONSTANTE_20;
	/**
	 * Works out to 20 * 2 = 40.
	 */
	public static final int ALTO_PANEL_BOTONES = CONSTANTE_20 * CONSTANTE_2;
	/**
	 * Works out to 20 * 3 * 2 = 120.
	 */
	public static final int ANCHO_BOTONES = CONSTANTE_20 * CONSTANTE_3 * CONSTANTE_2;
	public static final int ALTO_BOTONES = CONSTANTE_20;
	public static final double ANCHO_SCROLL_DIAGRAMA = 0.98;
	public static final double ALTO_SCROLL_DIAGRAMA = 0.65;
	public static final int MIN_WIDTH = 800;
	public static final int MIN_HEIGHT = 600;
	public static final double MARGEN_WIDTH = 0.00;
	public static final double MARGEN_HEIGHT = 0.06;
	public static final double PORCENTAJE_AUMENTO = 0.01;
	public static final double SEPARACION_RAMAS_PRINCIPALES = 0.15;
	/**
	 * Works out to 20 * 5 / 2 = 50; the integer division is exact here.
	 */
	public static final int DIAGONAL_RAMA_PRINCIPAL = CONSTANTE_20 * CONSTANTE_5 / CONSTANTE_2;
	public static final double PORCENTAJE_RAMA_PRINCIPAL = 0.90;
	public static final double INTERVALO_RAMA_2 = 0.5;
	/**
	 * Display texts that match the four fields of Caracteristicas.
	 */
	public static final String CAUSA_1 = "Causa 1"; //$NON-NLS-1$
	public static final String CAUSA_2 = "Causa 2"; //$NON-NLS-1$
	public static final String CAUSA_3 = "Causa 3"; //$NON-NLS-1$
	public static final String ACCION = "Accion"; //$NON-NLS-1$

	private ConstantesCalculo() // NOPMD
	{

	}

}
