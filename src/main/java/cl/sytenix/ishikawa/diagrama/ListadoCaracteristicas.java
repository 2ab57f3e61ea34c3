/*
 * Shows the characteristics loaded on the board as a table: a header row with a select-all check,
 * a vertical stack of FilaCaracteristica rows inside a scroll pane, and buttons to add and remove
 * rows. The list passed to the constructor is kept and changed in place, so every add or delete
 * here is seen by any other holder of the same list. Rows in the panel and objects in the list are
 * added and removed together to keep them paired. The scroll pane's preferred height, altoScroll,
 * grows or shrinks by one row step until it reaches the table height minus the header and button
 * area, past which rows scroll. The validarScroll flag, set after an add, makes the scrollbar
 * listener jump once to the bottom.
 */
package cl.sytenix.ishikawa.diagrama;

import cl.sytenix.ishikawa.to.Caracteristicas;
import cl.sytenix.ishikawa.util.ConstantesCalculo;
import cl.sytenix.ishikawa.util.Utilitarios;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Listado con las caracteristicas cargadas en la pizarra
 */
public class ListadoCaracteristicas extends JPanel
{
	private static final long serialVersionUID 	=  8192923659062132472L;

	/** La lista de caracteristicas cargadas en la pizarra */
	private JPanel listaCaracteristicas; 

	/** El alto del scroll */
	private int altoScroll;

	/** El scrollpanel */
	private JScrollPane scrollPane;

	/** El panel del scrollpane */
	private JPanel panelScrol;

	/** El switch para seleccionar todas las caracteristicas */
	private JCheckBox marcarTodos;

	/** El tamaño del panel */
	private Dimension dimension;

	/** El listado de caracteristicas cargadas en la pizarra */
	private List<Caracteristicas> listadoCaracteristicas;

	/** El diagrama asociado al listado */
	private DiagramaIshikawa diagrama;

	/** Validador que permite que el scroll siempre coincida con la ultima fila cargada */
	private boolean validarScroll;


	/**
	 * Inicia el scrollpanel y la cabecera con sus componentes
	 * 
	 * @param dimension
	 * @param listadoCaracteristicas
	 * @param diagrama
	 */
	public ListadoCaracteristicas(Dimension dimension,List<Caracteristicas> listadoCaracteristicas,DiagramaIshikawa diagrama)
	{
		this.dimension = dimension;
		// The reference is kept rather than copied, so the add and delete listeners change the
		// caller's list directly.
		this.listadoCaracteristicas = listadoCaracteristicas;
		this.diagrama = diagrama;
		setLayout(new BorderLayout(0, 0));
		setPreferredSize(new Dimension(dimension.width, (int)(dimension.height*ConstantesCalculo.PORCENTAJE_TABLA)));

		//Cabecera
		creacionCabeceraTabla();

		//Listado caracteristicas
		listaCaracteristicas = new JPanel();
		// Y_AXIS stacks one row per list element from top to bottom, so at construction the
		// component order matches the list order.
		listaCaracteristicas.setLayout(new BoxLayout(listaCaracteristicas, BoxLayout.Y_AXIS));

		for (int i = 0; i < listadoCaracteristicas.size(); i++) 
		{
			FilaCaracteristica fila = new FilaCaracteristica(dimension.width, listadoCaracteristicas.get(i), diagrama);
			// altoScroll starts at 0 and gains one row step per row only while it is still below
			// the limit; with a limit of 100 and a step of 30 it goes 0, 30, 60, 90, 120 and then
			// stops, so it can overshoot by less than one step.
			if (altoScroll < (int)((dimension.height*ConstantesCalculo.PORCENTAJE_TABLA)-ConstantesCalculo.TAMANO_CABECERA_BOTONES))
				altoScroll+=ConstantesCalculo.TAMANO_FILA_SCROLL;

			listaCaracteristicas.add(fila);
		}//End listado

		//Scrollpane
		scrollPane = new JScrollPane(listaCaracteristicas);
		// The check runs on every adjustment but acts only once per add, because the flag is
		// cleared right after forcing the bar to its maximum; later user scrolling is left alone.
		scrollPane.getVerticalScrollBar().addAdjustmentListener(
				new AdjustmentListener()
				{
					@Override
					public void adjustmentValueChanged(AdjustmentEvent e) 
					{
						if (validarScroll)
						{
							e.getAdjustable().setValue(e.getAdjustable().getMaximum());
							validarScroll = false;
						}
					}

				});

		// Rows are built to the panel width, so only vertical scrolling is offered.
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// The preferred height is the capped altoScroll, not the full height of all rows, which is
		// what makes extra rows scroll.
		scrollPane.setPreferredSize(new Dimension(dimension.width, altoScroll));

		panelScrol = new JPanel();
		panelScrol.setPreferredSize(new Dimension(dimension.width,(int)(dimension.height*ConstantesCalculo.PORCENTAJE_TABLA)-ConstantesCalculo.ALTO_PANEL_BOTONES));
		panelScrol.setLayout(new BorderLayout(0, 0));
		// BorderLayout gives the NORTH component its preferred height, so the scroll pane keeps
		// the altoScroll height and any leftover space in panelScrol stays empty below it.
		panelScrol.add(scrollPane,BorderLayout.NORTH);

		add(panelScrol,BorderLayout.CENTER);

		//Botonera
		JButton agregar = new JButton("Agregar");
		agregar.setPreferredSize(new Dimension(ConstantesCalculo.ANCHO_BOTONES, ConstantesCalculo.ALTO_BOTONES));
		agregar.setCursor(new Cursor(Cursor.HAND_CURSOR));
		agregar.addActionListener(botonAgregarListener);

		JButton eliminar = new JButton("Eliminar");
		eliminar.setPreferredSize(new Dimension(ConstantesCalculo.ANCHO_BOTONES, ConstantesCalculo.ALTO_BOTONES));
		eliminar.setCursor(new Cursor(Cursor.HAND_CURSOR));
		eliminar.addActionListener(botonEliminarListener);

		JPanel panelBoton = new JPanel();
		panelBoton.add(agregar);
		panelBoton.add(eliminar);

		add(panelBoton,BorderLayout.SOUTH);

	}// End ListadoCaracteristicas


	/**
	 * Crea y agrega la cabecera a la tabla
	 */
	private void creacionCabeceraTabla()
	{
		JPanel cabeceraTabla = new JPanel();
		GridBagConstraints constraints = new GridBagConstraints();
		cabeceraTabla.setLayout(new GridBagLayout());

		JPanel cabeceraCausa1 = new JPanel();
		cabeceraCausa1.setLayout(new BorderLayout(0, 0));
		// Each cause and action column takes the same fraction of the panel width; the check
		// column uses its own fraction.
		cabeceraCausa1.setPreferredSize(new Dimension((int)(dimension.width*ConstantesCalculo.ANCHO_CABECERA_TABLA),ConstantesCalculo.ALTO_CABECERA_TABLA));
		cabeceraCausa1.setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.DARK_GRAY));

		JPanel cabeceraCausa2 = new JPanel();
		cabeceraCausa2.setLayout(new BorderLayout(0, 0));
		cabeceraCausa2.setPreferredSize(new Dimension((int)(dimension.width*ConstantesCalculo.ANCHO_CABECERA_TABLA),ConstantesCalculo.ALTO_CABECERA_TABLA));
		// Cells after the first leave out the left edge so neighbouring borders do not draw a
		// double line.
		cabeceraCausa2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.DARK_GRAY));

		JPanel cabeceraCausa3 = new JPanel();
		cabeceraCausa3.setLayout(new BorderLayout(0, 0));
		cabeceraCausa3.setPreferredSize(new Dimension((int)(dimension.width*ConstantesCalculo.ANCHO_CABECERA_TABLA),ConstantesCalculo.ALTO_CABECERA_TABLA));
		cabeceraCausa3.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.DARK_GRAY));

		JPanel cabeceraAccion = new JPanel();
		cabeceraAccion.setLayout(new BorderLayout(0, 0));
		cabeceraAccion.setPreferredSize(new Dimension((int)(dimension.width*ConstantesCalculo.ANCHO_CABECERA_TABLA),ConstantesCalculo.ALTO_CABECERA_TABLA));
		cabeceraAccion.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.DARK_GRAY));

		JPanel cabeceraCheck = new JPanel();
		cabeceraCheck.setLayout(new BorderLayout(0, 0));
		cabeceraCheck.setPreferredSize(new Dimension((int)(dimension.width*ConstantesCalculo.ANCHO_CABECERA_CHECK),ConstantesCalculo.ALTO_CABECERA_TABLA));
		cabeceraCheck.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 1, Color.DARK_GRAY));

		//Labels
		JLabel labelCausa1 = new JLabel("Causa 1", SwingConstants.CENTER);
		cabeceraCausa1.add(labelCausa1);

		JLabel labelCausa2 = new JLabel("Causa 2", SwingConstants.CENTER);
		cabeceraCausa2.add(labelCausa2);

		JLabel labelCausa3 = new JLabel("Causa 3", SwingConstants.CENTER);
		cabeceraCausa3.add(labelCausa3);

		JLabel labelAccion = new JLabel("Accion", SwingConstants.CENTER);
		cabeceraAccion.add(labelAccion);

		//Check
		marcarTodos = new JCheckBox();
		cabeceraCheck.add(marcarTodos);
		marcarTodos.setHorizontalAlignment(SwingConstants.CENTER);
		// checkAllListener is an instance field initializer, which Java runs before the
		// constructor body, so it is already set when the header is built.
		marcarTodos.addItemListener(checkAllListener);

		//Agregando a panel principal
		int columna = 0;
		// The post-increment places the five cells in columns 0 to 4 in order; gridy is set once
		// and reused because the same constraints object is passed to every add.
		constraints.gridx = columna++;
		constraints.gridy = 0;
		cabeceraTabla.add(cabeceraCausa1,constraints);

		constraints.gridx = columna++;
		cabeceraTabla.add(cabeceraCausa2,constraints);

		constraints.gridx = columna++;
		cabeceraTabla.add(cabeceraCausa3,constraints);

		constraints.gridx = columna++;
		cabeceraTabla.add(cabeceraAccion,constraints);

		constraints.gridx = columna++;
		cabeceraTabla.add(cabeceraCheck,constraints);

		add(cabeceraTabla,BorderLayout.NORTH);

	}// End  creacionCabeceraTabla


	/**
	 * Listener para determinar si se ha selecionado todas las filas o no.
	 */
	private transient ItemListener checkAllListener =  new ItemListener() 
	{
		@Override
		public void itemStateChanged(ItemEvent e) 
		{
			// Each child of listaCaracteristicas is cast to FilaCaracteristica; this holds because
			// only rows are ever added to that panel.
			if (e.getStateChange()==ItemEvent.SELECTED)
				for (Component c : listaCaracteristicas.getComponents()) 
					((FilaCaracteristica)c).getSeleccionFila().setSelected(true);
			else
				for (Component c : listaCaracteristicas.getComponents()) 
					((FilaCaracteristica)c).getSeleccionFila().setSelected(false);
		}
	};


	/**
	 * Listener que agrega una fila vacia al listado de caracteristicas
	 */
	private transient ActionListener botonAgregarListener = new ActionListener()
	{
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			// A row is added only when neither the duplicate check nor the empty-data check on the
			// current list reports a problem.
			if (Utilitarios.comprobarRepetidos(listadoCaracteristicas))
				JOptionPane.showMessageDialog(getParent(), "Existen filas repetidas", "Mensaje de Error", JOptionPane.ERROR_MESSAGE );

			else if (Utilitarios.comprobarVacios(listadoCaracteristicas))
				JOptionPane.showMessageDialog(getParent(), "No se puede tener datos vacios", "Mensaje de Error", JOptionPane.ERROR_MESSAGE );

			else
			{
				//Agregando nueva caracteristica con sus respectivos objetos!
				Caracteristicas nuevaCaracteristica = new Caracteristicas();
				// The object goes into the shared list and its row into the panel, both at the
				// end, keeping list and panel in the same order.
				listadoCaracteristicas.add(nuevaCaracteristica);

				FilaCaracteristica nuevaFila = new FilaCaracteristica(dimension.width, nuevaCaracteristica, diagrama);

				// Same growth rule as the constructor; the whole panel is revalidated so the
				// larger preferred size takes effect.
				if (altoScroll < (int)((dimension.height*ConstantesCalculo.PORCENTAJE_TABLA)-ConstantesCalculo.TAMANO_CABECERA_BOTONES))
				{
					altoScroll+=ConstantesCalculo.TAMANO_FILA_SCROLL;
					scrollPane.setPreferredSize(new Dimension(dimension.width, altoScroll));
					revalidate();
				}

				//Fila
				listaCaracteristicas.add(nuevaFila);

				//Refrescado del panel con las nuevas caracteristicas
				listaCaracteristicas.revalidate();
				// Set after the revalidation so the scrollbar adjustment caused by the taller
				// content moves to the bottom and shows the new row.
				validarScroll = true;

			}

		}
	};


	/**
	 * Elimina un fila del listado de caracteristicas
	 */
	private transient ActionListener botonEliminarListener = new ActionListener()
	{
		@Override
		public void actionPerformed(ActionEvent e) 
		{
			// Deletion needs a non-empty list and at least one checked row; otherwise an
			// information message is shown instead.
			if (listadoCaracteristicas.size() > 0 && comprobarChecked() > 0)
			{
				String msg = "Eliminar las acciones marcadas eliminará todos los datos asociados \n"
						+ "en los planes de acción donde sean utilizados\n"
						+ "¿Está seguro que desea eliminar las acciones seleccionadas?";

				// Any answer other than Yes, including closing the dialog, leaves everything
				// unchanged.
				int response = JOptionPane.showConfirmDialog(null, msg, "Pregunta",
						JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);

				//Confirmacion del usuario
				if (response == JOptionPane.YES_OPTION)
				{
					//Listado de filas a eliminar
					List<Component> filasEliminar = new ArrayList<Component>();

					//Listado de objetos a eliminar
					List<Caracteristicas> caracteristicasEliminar = new ArrayList<Caracteristicas>();

					// Both lists are filled in the same pass, so index i in each refers to the
					// same row and object.
					for (Component c : listaCaracteristicas.getComponents()) 
					{
						if (((FilaCaracteristica)c).getSeleccionFila().isSelected())
						{
							caracteristicasEliminar.add(((FilaCaracteristica)c).getCaracteristica());

							//Obteniendo la fila 
							filasEliminar.add(c);
						}
					}

					//Eliminando del panel las filas seleccionadas
					for (int i = 0; i < filasEliminar.size(); i++) 
					{
						// Each row is removed from the panel before its object is taken out of the
						// list, and the scroll height and diagram are updated after each one.
						listaCaracteristicas.remove(filasEliminar.get(i));
						listaCaracteristicas.revalidate();

						//Eliminando del listado de caracteristicas su propio objeto, no el primero igual a el
						for (int j = listadoCaracteristicas.size() - 1; j >= 0; j--)
							if (listadoCaracteristicas.get(j) == caracteristicasEliminar.get(i))
								listadoCaracteristicas.remove(j);

						// After each removal the height shrinks one step while the remaining rows
						// fit under the limit; with a limit of 100, a step of 30 and altoScroll at
						// 120, going from 5 to 4 rows gives 120 and no change, and going to 3
						// gives 90, so altoScroll drops to 90.
						if ((listadoCaracteristicas.size()*ConstantesCalculo.TAMANO_FILA_SCROLL) < (int)((dimension.height*ConstantesCalculo.PORCENTAJE_TABLA)-ConstantesCalculo.TAMANO_CABECERA_BOTONES))
						{
							altoScroll-=ConstantesCalculo.TAMANO_FILA_SCROLL;
							scrollPane.setPreferredSize(new Dimension(dimension.width, altoScroll));
							revalidate();
						}

						//Reseteando el tamaño del diagrama
						diagrama.resetearDimensiones();

						//Repintando el diagrama
						diagrama.getParent().repaint();
					}

					// If the select-all box was checked, clearing it fires checkAllListener with
					// DESELECTED, which unchecks every remaining row.
					marcarTodos.setSelected(false);
				}//End if response

			}//End if comprobarChecked
			else
			{
				String message = "Debe seleccionar al menos una fila.";
				JOptionPane.showMessageDialog(null, message, "Información", JOptionPane.INFORMATION_MESSAGE);
			}

		}// End del actionPerformed
	};


	/**
	 * Indica cuantas filas estan chequeadas
	 * 
	 * @return la cantidad de filas seleccionadas, 0 si no hay ninguna
	 */
	private int comprobarChecked()
	{
		// The count is only compared with zero by the delete listener.
		int response = 0;
		for (Component fila : listaCaracteristicas.getComponents())
			if (((FilaCaracteristica)fila).getSeleccionFila().isSelected())
				response++;

		return response;
	}
}
