package cl.sytenix.ishikawa.diagrama;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.to.IshikawaNodo;
import cl.sytenix.ishikawa.to.StringLine2D;
import cl.sytenix.ishikawa.util.ConstantesCalculo;
import cl.sytenix.ishikawa.util.IshikawaConverter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.ToolTipManager;

/**
 * Dibujo del diagrama ishikawa de las caracteristicas cargadas en la pizarra
 */
public class DiagramaIshikawa extends JPanel
{
	private static final long serialVersionUID = 4512937731830935254L;

	/** El tamaño con que parte el diagrama */
	private Dimension dimensionInicial;

	/** Las caracteristicas que se dibujan, compartidas con el listado */
	private List<Caracteristicas> listadoCaracteristicas;

	/** Las etiquetas del ultimo dibujo, para el tooltip */
	private List<StringLine2D> etiquetas;


	/**
	 * @param dimension inicial del diagrama
	 * @param listadoCaracteristicas que se dibujan
	 */
	public DiagramaIshikawa(Dimension dimension, List<Caracteristicas> listadoCaracteristicas)
	{
		// This is the reset target and the base for branch spacing and growth steps.
		this.dimensionInicial = dimension;
		// The list is held, not copied: rows edited by the listado are what gets drawn.
		this.listadoCaracteristicas = listadoCaracteristicas;
		this.etiquetas = new ArrayList<StringLine2D>();
		setPreferredSize(dimension);
		setBackground(Color.WHITE);
		// Registration is what makes Swing ask getToolTipText(MouseEvent) for this panel.
		ToolTipManager.sharedInstance().registerComponent(this);
	}


	/**
	 * Vuelve el diagrama a su tamaño inicial
	 */
	public void resetearDimensiones()
	{
		setPreferredSize(dimensionInicial);
		revalidate();
	}


	/**
	 * El texto completo de la etiqueta bajo el mouse
	 */
	@Override
	public String getToolTipText(MouseEvent e)
	{
		// Where label rectangles overlap, the last label added wins; null shows no tooltip.
		String respuesta = null;
		for (StringLine2D etiqueta : etiquetas)
			if (etiqueta.getRectangulo().contains(e.getPoint()))
				respuesta = etiqueta.getLabelCompleto();

		return respuesta;
	}


	/**
	 * Dibuja la espina, una rama principal por cada causa 1, alternando arriba y abajo, las causas
	 * 2 horizontales sobre su rama y las causas 3 saliendo de su causa 2
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D graphics = (Graphics2D) g;
		graphics.setStroke(new BasicStroke(ConstantesCalculo.GROSOR_LINEAS));
		FontMetrics metricas = graphics.getFontMetrics();
		// The tree is rebuilt from the shared list on every paint, so any row edit shows on the
		// next repaint; the root title is not drawn, so an empty one is passed.
		IshikawaNodo arbol = IshikawaConverter.caracteristicasToNodo(listadoCaracteristicas, "");
		// Spacing comes from the initial width, not the current one, so branches keep their
		// spacing when the panel grows.
		int separacion = (int)(dimensionInicial.width*ConstantesCalculo.SEPARACION_RAMAS_PRINCIPALES);
		// This must run before getWidth/getHeight are read. A grown size takes effect only after
		// revalidation, so this paint still uses the current bounds.
		ajustarDimensiones(arbol, separacion, metricas.getHeight());

		//Espina
		int medio = getHeight()/ConstantesCalculo.CONSTANTE_2;
		// The spine covers PORCENTAJE_RAMA_PRINCIPAL of the width and is centred. With a width of
		// 1000 and 0.8, inicio is 100 and fin is 900.
		int inicio = (int)(getWidth()*(1 - ConstantesCalculo.PORCENTAJE_RAMA_PRINCIPAL)/ConstantesCalculo.CONSTANTE_2);
		int fin = getWidth() - inicio;
		graphics.draw(new Line2D.Double(inicio, medio, fin, medio));

		// The list is replaced on each paint so tooltips match the last drawing; before the first
		// paint it is empty and no tooltip shows.
		etiquetas = new ArrayList<StringLine2D>();
		// The branch tip stops one text line plus MARGEN_LABEL short of the edge. largo must stay
		// positive, because the xRama division below divides by it.
		int largo = medio - ConstantesCalculo.MARGEN_LABEL - metricas.getHeight();
		int indice = 0;
		for (IshikawaNodo causa1 : arbol.getListaDeNodosHijos())
		{
			// Even branches above the spine, odd ones below
			int sentido = indice % ConstantesCalculo.CONSTANTE_2 == 0 ? -1 : 1;
			indice++;
			// Main branches are placed from the right end of the spine leftwards, one separacion
			// apart.
			int xEspina = fin - indice*separacion;
			int xExtremo = xEspina - ConstantesCalculo.DIAGONAL_RAMA_PRINCIPAL;
			int yExtremo = medio + sentido*largo;
			int yLabel = sentido < 0 ? yExtremo - ConstantesCalculo.CONSTANTE_5 : yExtremo + metricas.getAscent() + ConstantesCalculo.CONSTANTE_5;
			etiquetas.add(new StringLine2D(causa1.getDescripcion(), xExtremo - ConstantesCalculo.MARGEN_LABEL, yLabel, graphics,
					new Line2D.Double(xExtremo, yExtremo, xEspina, medio)));

			// Each causa 2 and each causa 3 takes its own row along the main branch
			int fila = 0;
			for (IshikawaNodo causa2 : causa1.getListaDeNodosHijos())
			{
				fila++;
				int y2 = medio + sentido*fila*ConstantesCalculo.SEPARACION_RAMAS;
				// This is the x of the diagonal branch at this row's height, by similar triangles:
				// DIAGONAL_RAMA_PRINCIPAL over the full largo. Integer division rounds toward the
				// spine.
				int xRama = xEspina - ConstantesCalculo.DIAGONAL_RAMA_PRINCIPAL*fila*ConstantesCalculo.SEPARACION_RAMAS/largo;
				int x2 = xRama - separacion;
				// The causa 2 label goes on the spine side of its line, the causa 3 branches on the other
				yLabel = sentido < 0 ? y2 + metricas.getAscent() + ConstantesCalculo.CONSTANTE_3 : y2 - ConstantesCalculo.CONSTANTE_5;
				etiquetas.add(new StringLine2D(causa2.getDescripcion(), x2, yLabel, graphics, new Line2D.Double(x2, y2, xRama, y2)));

				// Every causa 3 branch of this causa 2 meets its line at the same point,
				// INTERVALO_RAMA_2 of separacion from the left end.
				int xUnion = x2 + (int)(separacion*ConstantesCalculo.INTERVALO_RAMA_2);
				for (IshikawaNodo causa3 : causa2.getListaDeNodosHijos())
				{
					fila++;
					int y3 = medio + sentido*fila*ConstantesCalculo.SEPARACION_RAMAS;
					Line2D.Double rama = new Line2D.Double(x2, y3, xUnion, y2);
					// Measured first, so the label ends where its branch starts
					int ancho = new StringLine2D(causa3.getDescripcion(), 0, 0, graphics, rama).getRectangulo().width;
					etiquetas.add(new StringLine2D(causa3.getDescripcion(), x2 - ConstantesCalculo.CONSTANTE_5 - ancho,
							y3 + metricas.getAscent()/ConstantesCalculo.CONSTANTE_2, graphics, rama));
				}
			}
		}

		// Labels are drawn only after all are built, so measuring a causa 3 label draws nothing.
		for (StringLine2D etiqueta : etiquetas)
			etiqueta.dibujarComponentes();
	}


	/**
	 * Agranda el diagrama, de a un porcentaje del tamaño inicial, hasta que caben todas las ramas
	 */
	private void ajustarDimensiones(IshikawaNodo arbol, int separacion, int altoTexto)
	{
		// filas is the largest row count of any single main branch: one row per causa 2 plus one
		// per causa 3. For example, B with C and E gives 3.
		int filas = 0;
		for (IshikawaNodo causa1 : arbol.getListaDeNodosHijos())
		{
			int filasRama = 0;
			for (IshikawaNodo causa2 : causa1.getListaDeNodosHijos())
				filasRama += 1 + causa2.getListaDeNodosHijos().size();
			filas = Math.max(filas, filasRama);
		}
		// The spine holds every main branch, plus the causa 2 lines and causa 3 labels of the last one
		int anchoNecesario = (int)(((arbol.getListaDeNodosHijos().size() + ConstantesCalculo.CONSTANTE_2)*separacion
				+ ConstantesCalculo.DIAGONAL_RAMA_PRINCIPAL)/ConstantesCalculo.PORCENTAJE_RAMA_PRINCIPAL);
		// This is doubled because branches go both above and below the spine; the extra row and
		// the text line leave room for the tip labels.
		int altoNecesario = ConstantesCalculo.CONSTANTE_2*((filas + 1)*ConstantesCalculo.SEPARACION_RAMAS
				+ ConstantesCalculo.MARGEN_LABEL + altoTexto);

		Dimension nueva = new Dimension(getPreferredSize());
		// The panel only grows, in whole steps of PORCENTAJE_AUMENTO of the initial size; only
		// resetearDimensiones shrinks it. A step that rounds to 0 would never end the loop.
		while (nueva.width < anchoNecesario)
			nueva.width += (int)(dimensionInicial.width*ConstantesCalculo.PORCENTAJE_AUMENTO);
		while (nueva.height < altoNecesario)
			nueva.height += (int)(dimensionInicial.height*ConstantesCalculo.PORCENTAJE_AUMENTO);

		// Revalidation happens only on a real change, so painting does not trigger a fresh layout
		// every time.
		if (!nueva.equals(getPreferredSize()))
		{
			setPreferredSize(nueva);
			revalidate();
		}
	}
}
