package cl.sytenix.ishikawa.diagrama;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.to.IshikawaNodo;
import cl.sytenix.ishikawa.util.ConstantesCalculo;
import cl.sytenix.ishikawa.util.IshikawaConverter;
import cl.sytenix.ishikawa.util.Utilitarios;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Panel del diagrama ishikawa: el titulo, el diagrama y, si es editable, el listado de
 * caracteristicas
 */
public class JPanelIshikawa extends JPanel
{
	private static final long serialVersionUID = -5460395113946470530L;

	/** El nombre del diagrama */
	private String titulo;

	/** Las caracteristicas que comparten el diagrama y el listado */
	private List<Caracteristicas> listadoCaracteristicas;


	/**
	 * Diagrama vacio y editable
	 * 
	 * @param titulo con el nombre del diagrama ishikawa
	 */
	public JPanelIshikawa(String titulo)
	{
		// A new diagram has no rows, the size is taken from the screen, and it is editable.
		this(IshikawaConverter.caracteristicasToNodo(new ArrayList<Caracteristicas>(), titulo), null, true);
	}


	/**
	 * Diagrama cargado desde un arbol
	 * 
	 * @param arbol con el titulo en la raiz
	 * @param dimension del panel, null para el tamaño por defecto
	 * @param editable si se muestra el listado de caracteristicas
	 */
	public JPanelIshikawa(IshikawaNodo arbol, Dimension dimension, boolean editable)
	{
		titulo = arbol.getDescripcion();
		// This one list is shared by the diagram and the listado, and it is what
		// obtenerDiagramaGenerado converts.
		listadoCaracteristicas = IshikawaConverter.nodoToCaracteristicas(arbol);

		Dimension tamano = dimension;
		if (tamano == null)
		{
			// The default size is the screen minus a margin fraction, but never below MIN_WIDTH or
			// MIN_HEIGHT.
			Dimension pantalla = Toolkit.getDefaultToolkit().getScreenSize();
			tamano = new Dimension(
					Math.max(ConstantesCalculo.MIN_WIDTH, (int)(pantalla.width*(1 - ConstantesCalculo.MARGEN_WIDTH))),
					Math.max(ConstantesCalculo.MIN_HEIGHT, (int)(pantalla.height*(1 - ConstantesCalculo.MARGEN_HEIGHT))));
		}
		setPreferredSize(tamano);
		setLayout(new BorderLayout(0, 0));

		//Titulo
		add(new TituloDiagrama(tamano, titulo), BorderLayout.NORTH);

		//Diagrama
		Dimension tamanoScroll = new Dimension((int)(tamano.width*ConstantesCalculo.ANCHO_SCROLL_DIAGRAMA),
				(int)(tamano.height*ConstantesCalculo.ALTO_SCROLL_DIAGRAMA));
		// The diagram starts a little smaller than the scroll, so no scrollbar shows until it grows
		DiagramaIshikawa diagrama = new DiagramaIshikawa(new Dimension(tamanoScroll.width - ConstantesCalculo.CONSTANTE_5,
				tamanoScroll.height - ConstantesCalculo.CONSTANTE_5), listadoCaracteristicas);
		JScrollPane scrollDiagrama = new JScrollPane(diagrama);
		scrollDiagrama.setPreferredSize(tamanoScroll);
		JPanel panelDiagrama = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
		panelDiagrama.add(scrollDiagrama);
		add(panelDiagrama, BorderLayout.CENTER);

		//Listado
		if (editable)
			add(new ListadoCaracteristicas(tamano, listadoCaracteristicas, diagrama), BorderLayout.SOUTH);

	}// End JPanelIshikawa


	/**
	 * Entrega las caracteristicas como arbol
	 * 
	 * @return el arbol, null si no hay filas, hay filas repetidas o datos vacios
	 */
	public IshikawaNodo obtenerDiagramaGenerado()
	{
		IshikawaNodo respuesta = null;
		// Repeated rows are checked first, so a list with both faults reports only repeats. Each
		// message dialog is modal.
		if (Utilitarios.comprobarRepetidos(listadoCaracteristicas))
			JOptionPane.showMessageDialog(getParent(), "Existen filas repetidas", "Mensaje de Error", JOptionPane.ERROR_MESSAGE );

		else if (Utilitarios.comprobarVacios(listadoCaracteristicas))
			JOptionPane.showMessageDialog(getParent(), "No se puede tener datos vacios", "Mensaje de Error", JOptionPane.ERROR_MESSAGE );

		else if (!listadoCaracteristicas.isEmpty())
			respuesta = IshikawaConverter.caracteristicasToNodo(listadoCaracteristicas, titulo);

		return respuesta;
	}
}
