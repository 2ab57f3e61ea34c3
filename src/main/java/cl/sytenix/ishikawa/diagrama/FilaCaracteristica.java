package cl.sytenix.ishikawa.diagrama;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.util.ConstantesCalculo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Fila editable del listado: las tres causas, la accion y el check de seleccion
 */
public class FilaCaracteristica extends JPanel
{
	private static final long serialVersionUID = -2716380533390254185L;

	/** La caracteristica que edita la fila */
	private Caracteristicas caracteristica;

	/** El diagrama que se repinta con cada cambio */
	private DiagramaIshikawa diagrama;

	private JTextField causa1;
	private JTextField causa2;
	private JTextField causa3;
	private JTextField accion;

	/** El check para marcar la fila */
	private JCheckBox seleccionFila;


	/**
	 * Crea la fila con los mismos anchos que la cabecera de la tabla
	 * 
	 * @param ancho del listado
	 * @param caracteristica que edita la fila
	 * @param diagrama que se repinta con cada cambio
	 */
	public FilaCaracteristica(int ancho, Caracteristicas caracteristica, DiagramaIshikawa diagrama)
	{
		// The row keeps this object and the setters below change it in place; it is not copied.
		this.caracteristica = caracteristica;
		this.diagrama = diagrama;
		setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;

		// The call order fixes the columns, gridx 0 to 3, and then the check at 4; it must match
		// the header order.
		causa1 = crearCampo(ancho, caracteristica.getCausa1(), constraints);
		causa2 = crearCampo(ancho, caracteristica.getCausa2(), constraints);
		causa3 = crearCampo(ancho, caracteristica.getCausa3(), constraints);
		accion = crearCampo(ancho, caracteristica.getAccion(), constraints);

		JPanel panelCheck = new JPanel();
		panelCheck.setLayout(new BorderLayout(0, 0));
		// The check column takes its width fraction from the same constant as the header, so the
		// columns line up.
		panelCheck.setPreferredSize(new Dimension((int)(ancho*ConstantesCalculo.ANCHO_CABECERA_CHECK), ConstantesCalculo.ALTO_CABECERA_TABLA));
		seleccionFila = new JCheckBox();
		seleccionFila.setHorizontalAlignment(SwingConstants.CENTER);
		panelCheck.add(seleccionFila);
		constraints.gridx++;
		add(panelCheck, constraints);

		// The new row is drawn at once
		diagrama.repaint();
	}// End FilaCaracteristica


	/**
	 * Crea un campo de texto en la siguiente columna de la fila
	 */
	private JTextField crearCampo(int ancho, String valor, GridBagConstraints constraints)
	{
		JTextField campo = new JTextField(valor);
		campo.setPreferredSize(new Dimension((int)(ancho*ConstantesCalculo.ANCHO_CABECERA_TABLA), ConstantesCalculo.ALTO_CABECERA_TABLA));
		// edicionListener is a field initializer, so it is already set when the constructor
		// reaches this call.
		campo.getDocument().addDocumentListener(edicionListener);
		add(campo, constraints);
		constraints.gridx++;
		return campo;
	}


	/**
	 * Cada edicion se escribe en la caracteristica y repinta el diagrama
	 */
	private transient DocumentListener edicionListener = new DocumentListener()
	{
		@Override
		public void insertUpdate(DocumentEvent e)
		{
			actualizarCaracteristica();
		}

		@Override
		public void removeUpdate(DocumentEvent e)
		{
			actualizarCaracteristica();
		}

		@Override
		public void changedUpdate(DocumentEvent e)
		{
			actualizarCaracteristica();
		}
	};


	/**
	 * Every edit to any field rewrites all four values and repaints the whole diagram, once per
	 * keystroke.
	 */
	private void actualizarCaracteristica()
	{
		caracteristica.setCausa1(causa1.getText());
		caracteristica.setCausa2(causa2.getText());
		caracteristica.setCausa3(causa3.getText());
		caracteristica.setAccion(accion.getText());
		diagrama.repaint();
	}

	public JCheckBox getSeleccionFila()
	{
		return seleccionFila;
	}

	public Caracteristicas getCaracteristica()
	{
		return caracteristica;
	}
}
