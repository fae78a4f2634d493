/*
 * Fills a RecyclerView grid with one inflated cell per category and writes the category's name
 * into it. Taps go to the listener given through setOnItemClickListener, along with the cell's
 * current adapter position.
 */
package com.sollevik.dxfamousd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollevik.dxfamousd.R;
import com.sollevik.dxfamousd.bean.Category;

import java.util.List;

/**
 * The category grid: one cell per category, showing its name.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

	public interface MyItemClickListener {
		void onItemClick(View view, int position);
	}

	private final LayoutInflater inflater;
	private final List<Category> categories;
	private MyItemClickListener listener;

	public MainAdapter(Context context, List<Category> categories) {
		this.inflater = LayoutInflater.from(context);
		this.categories = categories;
	}

	public void setOnItemClickListener(MyItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The click handler is attached once per holder, not on each bind. It reads the position
		// when the tap happens, so a recycled cell reports the category it shows now.
		final ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_main, parent, false));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A listener must be set before any cell is tapped.
				listener.onItemClick(view, holder.getAdapterPosition());
			}
		});
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		((TextView) holder.itemView).setText(categories.get(position).getName());
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		ViewHolder(View itemView) {
			super(itemView);
		}
	}
}
