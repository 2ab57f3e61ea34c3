package cl.sytenix.ishikawa.diagrama;

import cl.sytenix.ishikawa.to.Caracteristicas;

import java.awt.Color;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JPanel;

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


	/**
	 * @param dimension inicial del diagrama
	 * @param listadoCaracteristicas que se dibujan
	 */
	public DiagramaIshikawa(Dimension dimension, List<Caracteristicas> listadoCaracteristicas)
	{
		this.dimensionInicial = dimension;
		this.listadoCaracteristicas = listadoCaracteristicas;
		setPreferredSize(dimension);
		setBackground(Color.WHITE);
	}


	/**
	 * Vuelve el diagrama a su tamaño inicial
	 */
	public void resetearDimensiones()
	{
		setPreferredSize(dimensionInicial);
		revalidate();
	}
}
